/*
 * Implements LocalDataSource with no methods; its constructor only rejects a null AppDb and stores
 * nothing.
 */
package in.pelravex.lending.creditline.data;

import in.pelravex.lending.core.database.AppDb;

import kotlin.jvm.internal.Intrinsics;

public final class RoomLocalDataSource implements LocalDataSource {
    public RoomLocalDataSource(AppDb appDb) {
        Intrinsics.checkParameterIsNotNull(appDb, "appDb");
    }
}
