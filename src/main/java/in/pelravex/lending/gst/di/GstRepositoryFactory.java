/*
 * Provider that builds a GstRepository from a data source and a LendingCorePref, each taken from
 * its own provider on every get. The data source is resolved before the preferences, both are
 * passed to GstModule.provideRepository, and the result is null-checked. Each call builds a new
 * repository, so sharing depends on the DoubleCheck wrapper set up in DaggerGstComponent.
 */
package in.pelravex.lending.gst.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.data.GstRemoteDataSource;
import in.pelravex.lending.gst.datamanager.GstRepository;

import javax.inject.Provider;

public final class GstRepositoryFactory implements Provider<GstRepository> {

    private final Provider<LendingCorePref> prefProvider;

    private final GstModule module;

    private final Provider<GstRemoteDataSource> remoteProvider;

    public GstRepositoryFactory(GstModule gstModule, Provider<GstRemoteDataSource> remoteProvider, Provider<LendingCorePref> prefProvider) {
        this.module = gstModule;
        this.remoteProvider = remoteProvider;
        this.prefProvider = prefProvider;
    }

    public static GstRepository provideRepository(GstModule gstModule, GstRemoteDataSource gstRemoteDataSource, LendingCorePref lendingCorePref) {
        GstRepository repository = gstModule.provideRepository(gstRemoteDataSource, lendingCorePref);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    public static GstRepositoryFactory create(GstModule gstModule, Provider<GstRemoteDataSource> remoteProvider, Provider<LendingCorePref> prefProvider) {
        return new GstRepositoryFactory(gstModule, remoteProvider, prefProvider);
    }

    @Override
    public GstRepository get() {
        // In DaggerGstComponent remoteProvider is memoized, while prefProvider asks the core
        // component each time.
        return provideRepository(this.module, (GstRemoteDataSource) this.remoteProvider.get(), (LendingCorePref) this.prefProvider.get());
    }
}
