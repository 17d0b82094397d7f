/*
 * Implements the empty local source interface; its constructor requires a non-null AppDb and
 * throws on null.
 */
package in.pelravex.lending.enach.g;

import in.pelravex.lending.core.database.AppDb;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceImpl implements LocalDataSource {
    public LocalDataSourceImpl(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
    }
}
