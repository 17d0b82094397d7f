/*
 * Builds the KYC dependencies from their inputs: the API service from Retrofit, the remote source
 * from the API, the local source from the Room database, and the repository from both sources plus
 * preferences. Each method rejects null arguments and creates a new object on every call. Sharing
 * comes from the caching providers that call it.
 */
package in.pelravex.lending.kyc.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.i.KycApi;
import in.pelravex.lending.kyc.repository.KycLocalSource;
import in.pelravex.lending.kyc.repository.KycLocalSourceImpl;
import in.pelravex.lending.kyc.repository.KycRemoteSource;
import in.pelravex.lending.kyc.repository.KycRemoteSourceImpl;
import in.pelravex.lending.kyc.repository.KycRepository;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Module creator for [KycApi], [KycRepository], [KycLocalSource] & [KycRemoteSource] class objects.
 *
 */
public final class KycModule {

    public final KycLocalSource provideLocalSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new KycLocalSourceImpl(appDb);
    }

    public final KycRemoteSource provideRemoteSource(KycApi servicePelraVex) {
        Intrinsics.checkNotNullParameter(servicePelraVex, "servicePelraVex");
        return new KycRemoteSourceImpl(servicePelraVex);
    }

    public final KycRepository provideRepository(KycLocalSource local, KycRemoteSource remote, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        return new KycRepository(local, remote, pref);
    }

    public final KycApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy that implements KycApi from the interface's annotations; the
        // following check only guards this platform return value against null.
        Object service = retrofit.create(KycApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PelraVexKycApiService::class.java)");
        return (KycApi) service;
    }

    /**
     * @param context a context object
     * @return [AppDb] instance
     */
    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Calling this twice yields two database objects on the same file, which is why the
        // component caches the result.
        RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // If the stored database version has no migration path, Room drops and recreates the
        // tables, so stored rows are lost instead of the open failing.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con…on()\n            .build()");
        return (AppDb) database;
    }

}
