package in.pelravex.lending.kyc.di;

import android.content.Context;

import androidx.room.k_2;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.i.KycApi;
import in.pelravex.lending.kyc.repository.KycLocalSource;
import in.pelravex.lending.kyc.repository.KycLocalSourceImpl;
import in.pelravex.lending.kyc.repository.KycRemoteSource;
import in.pelravex.lending.kyc.repository.KycRemoteSourceImpl;
import in.pelravex.lending.kyc.repository.KycRepository;

import kotlin.d0.d.l_2;

import retrofit2.Retrofit;

/**
 * Module creator for [KycApi], [KycRepository], [KycLocalSource] & [KycRemoteSource] class objects.
 *
 */
public final class KycModule {

    public final KycLocalSource provideLocalSource(AppDb appDb) {
        l_2.f(appDb, "appDb");
        return new KycLocalSourceImpl(appDb);
    }

    public final KycRemoteSource provideRemoteSource(KycApi servicePelraVex) {
        l_2.f(servicePelraVex, "servicePelraVex");
        return new KycRemoteSourceImpl(servicePelraVex);
    }

    public final KycRepository provideRepository(KycLocalSource local, KycRemoteSource remote, LendingCorePref pref) {
        l_2.f(local, "local");
        l_2.f(remote, "remote");
        l_2.f(pref, "pref");
        return new KycRepository(local, remote, pref);
    }

    /**
     * Retrofit creates the KycApi implementation from the interface declaration.
     */
    public final KycApi provideApiService(Retrofit retrofit) {
        l_2.f(retrofit, "retrofit");
        Object service = retrofit.create(KycApi.class);
        l_2.b(service, "retrofit.create(PelraVexKycApiService::class.java)");
        return (KycApi) service;
    }

    /**
     * @param context a context object
     * @return [AppDb] instance
     */
    public final AppDb provideAppDb(Context context) {
        l_2.f(context, "context");
        // The file name must stay "lending_app.db": a different name opens a different database,
        // so rows stored earlier would not be found.
        androidx.room.l_2.a builder = k_2.a(context, AppDb.class, "lending_app.db");
        builder.e();
        androidx.room.l_2 database = builder.d();
        l_2.b(database, "Room.databaseBuilder(con…on()\n            .build()");
        return (AppDb) database;
    }

}
