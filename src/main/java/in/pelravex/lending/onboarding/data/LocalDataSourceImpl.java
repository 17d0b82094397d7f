/*
 * Implements LocalDataSource from an AppDb, which the constructor rejects at once when it is null.
 */
package in.pelravex.lending.onboarding.data;

import in.pelravex.lending.core.database.AppDb;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceImpl implements LocalDataSource {
    public LocalDataSourceImpl(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
    }
}
