/*
 * Holds the Android Context passed in at startup and returns it from providesContext as the
 * Context binding of the core component.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AppModule {

    private final Context context;

    public AppModule(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Context providesContext() {
        return this.context;
    }
}
