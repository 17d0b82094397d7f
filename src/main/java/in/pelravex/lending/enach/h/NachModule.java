/*
 * Holds the factory methods the providers call to build the mandate feature's dependencies. Each
 * method checks its parameters with Kotlin Intrinsics, which throw on null, and then constructs
 * one object. The module keeps no state of its own, so any sharing of instances comes from the
 * DoubleCheck wrappers in the component. Only the database and the API service involve library
 * builders; the other methods simply wrap their inputs.
 */
package in.pelravex.lending.enach.h;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;
import in.pelravex.lending.enach.g.LocalDataSource;
import in.pelravex.lending.enach.g.LocalDataSourceImpl;
import in.pelravex.lending.enach.g.RemoteDataSource;
import in.pelravex.lending.enach.g.RemoteDataSourceImpl;
import in.pelravex.lending.enach.network.MandateApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class NachModule {
    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables instead of throwing. Local data is lost after such an upgrade.
        databaseBuilder.fallbackToDestructiveMigration();
        RoomDatabase build = databaseBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con\u2026on()\n            .build()");
        // The builder is used raw, so build() is typed as RoomDatabase and must be cast back to
        // AppDb.
        return (AppDb)build;
    }

    public final LocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new LocalDataSourceImpl(appDb);
    }

    public final RemoteDataSource provideRemoteDataSource(MandateApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return new RemoteDataSourceImpl(service);
    }

    public final EnachRepository provideRepository(LocalDataSource local, RemoteDataSource remote, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        return new EnachRepository(local, remote, pref);
    }

    public final MandateApi provideNachApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy whose methods perform the HTTP calls declared on
        // MandateApi, using the converters and client configured on the core Retrofit.
        Object create = retrofit.create(MandateApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(NachApiService::class.java)");
        return (MandateApi)create;
    }
}
