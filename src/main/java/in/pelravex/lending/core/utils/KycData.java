package in.pelravex.lending.core.utils;

import kotlin.d0.d.g_2;

/**
 * Abstract with a private no-arg constructor; the public one ignores its argument.
 */
public abstract class KycData {

    private KycData() {

    }

    public KycData(g_2 marker) {
        this();
    }

}
