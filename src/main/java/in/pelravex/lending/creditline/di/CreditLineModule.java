/*
 * Factory methods that the provider classes call to build the database, the data sources, the
 * repository and the Retrofit service. The module keeps no state, so each method builds a new
 * object per call; sharing comes only from the DoubleCheck wrappers in DaggerCreditLineComponent.
 */
package in.pelravex.lending.creditline.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.creditline.data.CreditLineRepository;
import in.pelravex.lending.creditline.data.LocalDataSource;
import in.pelravex.lending.creditline.data.RemoteDataSource;
import in.pelravex.lending.creditline.data.RetrofitRemoteDataSource;
import in.pelravex.lending.creditline.data.RoomLocalDataSource;
import in.pelravex.lending.creditline.remote.CreditLineService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Provides data-layer dependencies for the CreditLine module.
 * <p>
 * Dependency graph:
 * AppDb → LocalDataSource
 * CreditLineService (Retrofit) → RemoteDataSource
 * RemoteDataSource + LocalDataSource → CreditLineRepository
 */

public final class CreditLineModule {

    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The name fixes the file Room stores data in, so changing it opens a different, empty
        // database.
        RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables instead of failing, so all local data is lost.
        builder.fallbackToDestructiveMigration();
        AppDb database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con…on()\n            .build()");
        return database;

    }

    public final LocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkParameterIsNotNull(appDb, "appDb");
        return new RoomLocalDataSource(appDb);
    }

    public final RemoteDataSource provideRemoteDataSource(CreditLineService service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        return new RetrofitRemoteDataSource(service);
    }

    public final CreditLineRepository provideRepository(RemoteDataSource remote, LocalDataSource local) {
        Intrinsics.checkParameterIsNotNull(remote, "remote");
        Intrinsics.checkParameterIsNotNull(local, "local");
        return new CreditLineRepository(remote, local);
    }

    /**
     * Retrofit.create returns a proxy that implements CreditLineService from its annotations; the
     * not-null check and cast only adapt that Object to the declared type.
     */
    public final CreditLineService provideApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CreditLineService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(PelraVexCr…neApiService::class.java)");
        return (CreditLineService) service;    }

}
