/*
 * Supplies CollectionOrProgramOrDiffusionDataSource by passing the
 * CollectionOrProgramOrDiffusionApi from its provider to
 * TVModule.provideCollectionOrProgramOrDiffusionDataSource. The API sits one step below the data
 * source: this factory requests it, the module wraps it, and the null check guards the result
 * before it is injected.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi;
import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory implements Factory<CollectionOrProgramOrDiffusionDataSource> {
    private final TVModule module;

    /**
     * Held as a provider so the API is resolved only inside get(), not when the factory is built
     * through create.
     */
    private final Provider<CollectionOrProgramOrDiffusionApi> collectionOrProgramOrDiffusionApiProvider;

    public TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory(TVModule module,
            Provider<CollectionOrProgramOrDiffusionApi> collectionOrProgramOrDiffusionApiProvider) {
        this.module = module;
        this.collectionOrProgramOrDiffusionApiProvider = collectionOrProgramOrDiffusionApiProvider;
    }

    @Override
    public CollectionOrProgramOrDiffusionDataSource get() {
        // The API must resolve first, and an exception thrown while resolving it stops the module
        // call.
        return provideCollectionOrProgramOrDiffusionDataSource(module, collectionOrProgramOrDiffusionApiProvider.get());
    }

    public static TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory create(
            TVModule module,
            Provider<CollectionOrProgramOrDiffusionApi> collectionOrProgramOrDiffusionApiProvider) {
        return new TVModule_ProvideCollectionOrProgramOrDiffusionDataSourceFactory(module, collectionOrProgramOrDiffusionApiProvider);
    }

    public static CollectionOrProgramOrDiffusionDataSource provideCollectionOrProgramOrDiffusionDataSource(
            TVModule instance, CollectionOrProgramOrDiffusionApi collectionOrProgramOrDiffusionApi) {
        // NullPointerException is thrown here if the module returns a null data source.
        return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionDataSource(collectionOrProgramOrDiffusionApi));
    }
}
