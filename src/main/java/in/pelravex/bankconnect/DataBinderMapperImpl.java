package in.pelravex.bankconnect;

import android.util.SparseIntArray;

/**
 * Defines no layout mappings of its own; the static array is not kept.
 */
public class DataBinderMapperImpl extends androidx.databinding.d {
    // Layout lookup table without entries
    static {
        new SparseIntArray(0);
    }
}
