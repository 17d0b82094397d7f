/*
 * Creates the onboarding dependencies from platform and core objects: a Room database from a
 * Context, the Retrofit API proxy, both data sources, and the repository built from them. Each
 * method makes a new object on every call and checks its arguments for null first. Reuse comes
 * from the DoubleCheck providers in the component.
 */
package in.pelravex.lending.onboarding.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.LocalDataSource;
import in.pelravex.lending.onboarding.data.LocalDataSourceImpl;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;
import in.pelravex.lending.onboarding.data.RemoteDataSource;
import in.pelravex.lending.onboarding.data.RemoteDataSourceImpl;
import in.pelravex.lending.onboarding.network.OnboardingApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class OnboardingModule {
    public final AppDb provideAppDb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call opens a new AppDb on the file lending_app.db; callers should keep one
        // instance, as the component does.
        RoomDatabase.Builder<AppDb> databaseBuilder = Room.databaseBuilder(context, AppDb.class, "lending_app.db");
        // When a stored schema version has no migration path, Room drops and recreates the tables,
        // so local data is lost instead of the open failing.
        databaseBuilder.fallbackToDestructiveMigration();
        RoomDatabase build = databaseBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con\u2026on()\n            .build()");
        return (AppDb) build;
    }

    public final LocalDataSource provideLocalDataSource(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        return new LocalDataSourceImpl(appDb);
    }

    public final RemoteDataSource provideRemoteDataSource(OnboardingApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return new RemoteDataSourceImpl(service);
    }

    public final OnBoardingRepository provideRepository(LocalDataSource local, RemoteDataSource remote, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        return new OnBoardingRepository(local, remote, pref);
    }

    public final OnboardingApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a dynamic proxy that implements OnboardingApi from its annotations.
        Object create = retrofit.create(OnboardingApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(OnBoardingApiService::class.java)");
        return (OnboardingApi) create;
    }
}
