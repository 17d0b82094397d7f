package in.pelravex.common.init;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public final class CommonInitProvider {
    /**
     * Read by the network and preference code; stays null until initLibrary is called.
     */
    public static Context mContext;

    public static void initLibrary(Context context) {
        mContext = context;
    }
}
