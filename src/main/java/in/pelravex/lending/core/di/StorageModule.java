/*
 * Creates the LendingCorePref store from a Context, failing fast on a null Context; each call
 * makes a new store.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import androidx.annotation.Keep;

import in.pelravex.lending.core.prefs.LendingCorePref;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class StorageModule {

    public final LendingCorePref providesLendingSharedPreferences(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new LendingCorePref(context);
    }
}
