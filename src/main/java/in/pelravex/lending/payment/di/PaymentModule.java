/*
 * Builds the payment feature's concrete objects: a Room AppDb, a local data source over it, a
 * remote data source over the Retrofit service, and the PelraVexCashFreeRepository combining
 * preferences with both sources. Every method constructs a new object on each call; reuse comes
 * from the memoizing providers in DaggerPaymentComponent.
 */
package in.pelravex.lending.payment.di;

import android.content.Context;

import androidx.room.Room;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.payment.api.LoanPaymentService;
import in.pelravex.lending.payment.data.EmiRepository;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;
import in.pelravex.lending.payment.data.LoanRemoteSource;
import in.pelravex.lending.payment.data.LocalEmiDataSource;
import in.pelravex.lending.payment.data.RemoteLoanDataSource;

import retrofit2.Retrofit;

/**
 *     This dagger module class.
 **/
public final class PaymentModule {

    public AppDb provideAppDb(Context context) {
        // Destructive fallback means a schema version change without a migration drops and
        // recreates the tables, discarding stored EMI details and loans.
        final AppDb build = Room.databaseBuilder(context, AppDb.class, "lending_app.db")
                .fallbackToDestructiveMigration()
                .build();
        return build;
    }

    public EmiRepository provideLocalRepository(AppDb appDb) {
        return new LocalEmiDataSource(appDb);
    }

    public LoanRemoteSource provideRemoteRepository(LoanPaymentService service) {
        return new RemoteLoanDataSource(service);
    }

    public PelraVexCashFreeRepository provideLoanRepository(LendingCorePref pref,
                                                          LoanRemoteSource remote,
                                                          EmiRepository local) {
        return new PelraVexCashFreeRepository(pref, remote, local);
    }

    public LoanPaymentService provideApiService(Retrofit retrofit) {
        // Retrofit generates the implementation from the interface's annotations.
        final Object create = retrofit.create(LoanPaymentService.class);
        return (LoanPaymentService) create;
    }

}
