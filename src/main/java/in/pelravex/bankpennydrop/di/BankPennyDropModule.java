/*
 * Factory methods that build the penny drop dependency chain. The Room database feeds the local
 * source, the Retrofit service feeds the remote source, and both sources plus preferences make the
 * repository. Each method makes a new object on every call, so any sharing comes from the
 * component caching the results.
 */
package in.pelravex.bankpennydrop.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.bankpennydrop.api.BankPennyDropService;
import in.pelravex.bankpennydrop.data.BankRepository;
import in.pelravex.bankpennydrop.data.LocalDataSource;
import in.pelravex.bankpennydrop.data.LocalDataSourceImpl;
import in.pelravex.bankpennydrop.data.RemoteDataSource;
import in.pelravex.bankpennydrop.data.RemoteDataSourceImpl;
import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class BankPennyDropModule {
    public final LocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new LocalDataSourceImpl(appDb);
    }

    public final RemoteDataSource provideRemoteDataSource(BankPennyDropService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return new RemoteDataSourceImpl(service);
    }

    public final BankRepository provideRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource, LendingCorePref preferences) {
        Intrinsics.checkNotNullParameter(localDataSource, "local");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remote");
        Intrinsics.checkNotNullParameter(preferences, "pref");
        return new BankRepository(localDataSource, remoteDataSource, preferences);
    }

    public final BankPennyDropService provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds an implementation of the service interface at runtime; the cast is
        // needed because the result is held as Object.
        Object create = retrofit.create(BankPennyDropService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(BankPenn\u2026opApiService::class.java)");
        return (BankPennyDropService) create;
    }

    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens the database file named lending_app.db under the AppDb type, so any other builder
        // using the same name works on the same file.
        RoomDatabase.Builder<AppDb> databaseBuilder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // When a schema version change has no migration path, Room drops and recreates the tables,
        // so locally stored rows such as the bank list are lost.
        databaseBuilder.fallbackToDestructiveMigration();
        RoomDatabase database = databaseBuilder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026on()\n            .build()");
        return (AppDb) database;
    }
}
