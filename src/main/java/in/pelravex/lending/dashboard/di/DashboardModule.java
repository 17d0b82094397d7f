/*
 * Creates the dashboard's concrete objects from their inputs: a Room database, a local data source
 * over it, a Retrofit-built API service, a remote data source over that, and a repository that
 * combines local, remote and preferences. Every method builds a new object on each call and
 * rejects null arguments through Kotlin's Intrinsics checks. Any single-instance behaviour comes
 * from the caller caching the result.
 */
package in.pelravex.lending.dashboard.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;
import in.pelravex.lending.dashboard.repository.LoanApi;
import in.pelravex.lending.dashboard.repository.LoanApiImpl;
import in.pelravex.lending.dashboard.repository.LoanLocalDataSource;
import in.pelravex.lending.dashboard.repository.LoanLocalDataSourceImpl;
import in.pelravex.lending.dashboard.network.DashboardApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class DashboardModule {

    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final RoomDatabase.Builder builder = Room.databaseBuilder(
                context,
                AppDb.class,
                "lending_app.db"
        );
        // When the schema version changes and no migration is defined, Room drops and recreates
        // the tables. Data stored in this file is then lost instead of the app failing to open it.
        builder.fallbackToDestructiveMigration();
        RoomDatabase d2 = builder.build();
        Intrinsics.checkNotNullExpressionValue(d2, "Room.databaseBuilder(con\u2026on()\n            .build()");
        // The cast is needed because the raw builder's build returns RoomDatabase.
        return (AppDb) d2;
    }

    public final LoanLocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new LoanLocalDataSourceImpl(appDb);
    }

    public final LoanApi provideRemoteDataSource(DashboardApi servicePelraVex) {
        Intrinsics.checkNotNullParameter(servicePelraVex, "servicePelraVex");
        return new LoanApiImpl(servicePelraVex);
    }

    public final PelraVexDashboardRepository provideRepository(LoanLocalDataSource local, LoanApi remote, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        return new PelraVexDashboardRepository(local, remote, pref);
    }

    public final DashboardApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy that implements DashboardApi; it is held as Object here,
        // hence the cast below.
        Object create = retrofit.create(DashboardApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PelraVexDa\u2026rdApiService::class.java)");
        return (DashboardApi) create;
    }

}
