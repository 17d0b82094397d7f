/*
 * Zero-argument Kotlin function that always yields Boolean.FALSE; its shared INSTANCE is wrapped
 * in NavigateUpCallback so the activity's fallback up listener never reports up as handled.
 */
package in.pelravex.lending.gst;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PelraVexGstMainActivityNoUpListener extends Lambda implements Function0 {

    public static final PelraVexGstMainActivityNoUpListener INSTANCE = new PelraVexGstMainActivityNoUpListener();

    public PelraVexGstMainActivityNoUpListener() {
        super(0);
    }

    public final boolean canNavigateUp() {
        return false;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(canNavigateUp());
    }
}
