/*
 * Supplies a CollectionAndProgramDataSource by resolving a CollectionAndProgramApi from its
 * Provider and handing it to TVModule.provideCollectionOrProgramDataSource. The factory stores
 * only the module and the Provider, so the API is not touched until get() runs. Each get()
 * resolves the API and calls the module anew, because no result is cached in this class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.api.CollectionAndProgramApi;
import fr.telrobex.data.datasources.network.CollectionAndProgramDataSource;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramDataSourceFactory implements Factory<CollectionAndProgramDataSource> {
  private final TVModule module;

  private final Provider<CollectionAndProgramApi> collectionAndProgramApiProvider;

  public TVModule_ProvideCollectionOrProgramDataSourceFactory(TVModule module,
      Provider<CollectionAndProgramApi> collectionAndProgramApiProvider) {
    this.module = module;
    this.collectionAndProgramApiProvider = collectionAndProgramApiProvider;
  }

  @Override
  public CollectionAndProgramDataSource get() {
    // Resolving the API inside get() defers its creation until a data source is actually
    // requested.
    return provideCollectionOrProgramDataSource(module, collectionAndProgramApiProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramDataSourceFactory create(TVModule module,
      Provider<CollectionAndProgramApi> collectionAndProgramApiProvider) {
    return new TVModule_ProvideCollectionOrProgramDataSourceFactory(module, collectionAndProgramApiProvider);
  }

  public static CollectionAndProgramDataSource provideCollectionOrProgramDataSource(TVModule instance,
      CollectionAndProgramApi collectionAndProgramApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, stopping a
    // null data source from being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramDataSource(collectionAndProgramApi));
  }
}
