/*
 * Holds the factory methods that build each e-sign dependency: the Room database, the local and
 * remote data sources, the repository and the Retrofit API service. Each method validates its
 * arguments and constructs a new object on every call. Sharing one instance is left to the
 * component that calls them.
 */
package in.pelravex.lending.esign.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;
import in.pelravex.lending.esign.data.LocalDataSource;
import in.pelravex.lending.esign.data.LocalDataSourceImpl;
import in.pelravex.lending.esign.data.RemoteDataSource;
import in.pelravex.lending.esign.data.RemoteDataSourceImpl;
import in.pelravex.lending.esign.api.EsignApiService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class EsignModule {

    public final AppDb provideAppDb(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        // Every call starts a new Room database builder on the same file name, so callers must
        // cache the result to avoid several instances over one file.
        RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(appContext, AppDb.class,
                "lending_app.db");
        // On a schema version change with no migration, Room drops and recreates the tables, so
        // locally stored loans and bank details are lost instead of the app crashing.
        builder.fallbackToDestructiveMigration();

        RoomDatabase build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con…on()\n            .build()");
        return (AppDb) build;
    }

    public final LocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new LocalDataSourceImpl(appDb);
    }

    public final RemoteDataSource provideRemoteDataSource(EsignApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return new RemoteDataSourceImpl(service);
    }

    public final PelraVexSignRepository provideRepository(
            LocalDataSource local,
            RemoteDataSource remote,
            LendingCorePref pref
    ) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        return new PelraVexSignRepository(local, remote, pref);
    }

    public final EsignApiService provideSignApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit creates a proxy implementing the interface's annotated methods against its
        // configured base URL and converters.
        Object api = retrofit.create(EsignApiService.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SignApiService::class.java)");
        return (EsignApiService) api;
    }
}
