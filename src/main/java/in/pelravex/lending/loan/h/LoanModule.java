/*
 * Factory methods that build the loan module's objects: the Room database, the Retrofit LoanApi
 * service, the local and remote data sources, and the repository that combines the two sources
 * with preferences. Each method only constructs and returns an object. The module keeps no state
 * and caches nothing, so reuse depends on the caller wrapping these methods.
 */
package in.pelravex.lending.loan.h;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.loan.g.LoanLocalDataSource;
import in.pelravex.lending.loan.g.LoanLocalDataSourceImpl;
import in.pelravex.lending.loan.g.LoanRemoteDataSource;
import in.pelravex.lending.loan.g.LoanRemoteDataSourceImpl;
import in.pelravex.lending.loan.g.LoanRepository;
import in.pelravex.lending.loan.api.LoanApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class LoanModule {

    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Opens or creates the database file "lending_app.db" in the app's database directory;
        // every AppDb built with this name uses that same file.
        RoomDatabase.Builder<AppDb> appDbBuilder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // If the schema version changes and no matching migration exists, Room drops and recreates
        // the tables, so stored loans are lost instead of the app failing.
        appDbBuilder.fallbackToDestructiveMigration();
        RoomDatabase roomDatabase = appDbBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(con…on()\n            .build()");
        // The cast holds because the builder was created for AppDb.class.
        return (AppDb) roomDatabase;
    }

    public final LoanLocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkParameterIsNotNull(appDb, "appDb");
        return new LoanLocalDataSourceImpl(appDb);
    }

    public final LoanRemoteDataSource provideRemoteDataSource(LoanApi loanApi) {
        Intrinsics.checkParameterIsNotNull(loanApi, "service");
        return new LoanRemoteDataSourceImpl(loanApi);
    }

    public final LoanRepository provideRepository(LoanLocalDataSource localDataSource, LoanRemoteDataSource remoteDataSource, LendingCorePref pref) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "local");
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remote");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        return new LoanRepository(localDataSource, remoteDataSource, pref);
    }


    public final LoanApi provideLoanApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit generates a proxy that implements LoanApi from its annotations, using this
        // Retrofit instance's base URL and converters.
        Object create = retrofit.create(LoanApi.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(LoanApiService::class.java)");
        return (LoanApi) create;
    }

}
