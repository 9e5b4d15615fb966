/*
 * Builds a CollectionOrProgramOrDiffusionRepositoryImpl from a network data source and a mapper,
 * each reached through its own Provider. get() resolves the data source first and the mapper
 * second. It passes both, with the TVModule, to the static method, which lets the module construct
 * the implementation and rejects a null result. The type produced here is the one
 * TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryFactory takes as input.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.datasources.network.CollectionOrProgramOrDiffusionDataSource;
import fr.telrobex.data.mappers.CollectionOrProgramOrDiffusionMapper;
import fr.telrobex.data.repositories.CollectionOrProgramOrDiffusionRepositoryImpl;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory implements Factory<CollectionOrProgramOrDiffusionRepositoryImpl> {
  private final TVModule module;

  /**
   * Provider fields defer the lookup of the data source and the mapper until get(), so
   * constructing this factory creates neither of them.
   */
  private final Provider<CollectionOrProgramOrDiffusionDataSource> collectionOrProgramOrDiffusionDataSourceProvider;

  private final Provider<CollectionOrProgramOrDiffusionMapper> collectionOrProgramOrDiffusionMapperProvider;

  public TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory(TVModule module,
      Provider<CollectionOrProgramOrDiffusionDataSource> collectionOrProgramOrDiffusionDataSourceProvider,
      Provider<CollectionOrProgramOrDiffusionMapper> collectionOrProgramOrDiffusionMapperProvider) {
    this.module = module;
    this.collectionOrProgramOrDiffusionDataSourceProvider = collectionOrProgramOrDiffusionDataSourceProvider;
    this.collectionOrProgramOrDiffusionMapperProvider = collectionOrProgramOrDiffusionMapperProvider;
  }

  @Override
  public CollectionOrProgramOrDiffusionRepositoryImpl get() {
    // The arguments must stay in the static method's order, data source then mapper. Both are
    // resolved anew on every get() call.
    return provideCollectionOrProgramOrDiffusionRepositoryImpl(module, collectionOrProgramOrDiffusionDataSourceProvider.get(), collectionOrProgramOrDiffusionMapperProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory create(
      TVModule module,
      Provider<CollectionOrProgramOrDiffusionDataSource> collectionOrProgramOrDiffusionDataSourceProvider,
      Provider<CollectionOrProgramOrDiffusionMapper> collectionOrProgramOrDiffusionMapperProvider) {
    return new TVModule_ProvideCollectionOrProgramOrDiffusionRepositoryImplFactory(module, collectionOrProgramOrDiffusionDataSourceProvider, collectionOrProgramOrDiffusionMapperProvider);
  }

  public static CollectionOrProgramOrDiffusionRepositoryImpl provideCollectionOrProgramOrDiffusionRepositoryImpl(
      TVModule instance, CollectionOrProgramOrDiffusionDataSource collectionOrProgramOrDiffusionDataSource,
      CollectionOrProgramOrDiffusionMapper collectionOrProgramOrDiffusionMapper) {
    // Throws NullPointerException when the module returns null, so a failed build surfaces at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramOrDiffusionRepositoryImpl(collectionOrProgramOrDiffusionDataSource, collectionOrProgramOrDiffusionMapper));
  }
}
