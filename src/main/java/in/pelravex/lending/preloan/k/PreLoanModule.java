/*
 * Holds the construction recipes the factories call: a Room database, the local and remote data
 * sources, the repository and the Retrofit-made API service. It keeps no state; any caching comes
 * from the component's DoubleCheck wrappers.
 */
package in.pelravex.lending.preloan.k;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.j.PreLoanLocalDataSource;
import in.pelravex.lending.preloan.j.PreLoanLocalDataSourceImpl;
import in.pelravex.lending.preloan.j.PreLoanRemoteApi;
import in.pelravex.lending.preloan.j.PreLoanRemoteApiImpl;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;
import in.pelravex.lending.preloan.network.PreLoanApi;

import retrofit2.Retrofit;

public final class PreLoanModule {
    public final AppDb provideAppDb(Context context) {
        // When the schema version changes without a matching migration,
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, so stored
        // pre-loan forms are lost.
        RoomDatabase build = Room.databaseBuilder(context, AppDb.class, "lending_app.db").fallbackToDestructiveMigration().build();

        return (AppDb) build;
    }

    public final PreLoanLocalDataSource provideLocalDataSource(AppDb appDb) {
        return new PreLoanLocalDataSourceImpl(appDb);
    }

    public final PreLoanRemoteApi provideRemoteApi(PreLoanApi servicePre) {
        return new PreLoanRemoteApiImpl(servicePre);
    }

    public final PreLoanRepository provideRepository(PreLoanLocalDataSource local, PreLoanRemoteApi remote, LendingCorePref pref) {
        // Argument order is local, remote, preferences, matching the repository's constructor.
        return new PreLoanRepository(local, remote, pref);
    }

    public final PreLoanApi provideApiService(Retrofit retrofit) {
        // Retrofit generates a proxy that implements the interface's annotated methods; each call
        // here makes a new one.
        Object api = retrofit.create(PreLoanApi.class);
        return (PreLoanApi) api;
    }

}
