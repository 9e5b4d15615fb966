/*
 * Supplies a CollectionAndProgramRepositoryImpl to Dagger by taking a data source and a mapper
 * from two providers and passing them to TVModule's provideCollectionOrProgramRepositoryImpl. The
 * instance get() path and the static provide path follow the same route and share one rule: the
 * module's result must not be null. The factory holds no state beyond the module and the providers
 * fixed at construction.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.datasources.network.CollectionAndProgramDataSource;
import fr.telrobex.data.mappers.CollectionOrProgramMapper;
import fr.telrobex.data.repositories.CollectionAndProgramRepositoryImpl;

import javax.inject.Provider;

public final class TVModule_ProvideCollectionOrProgramRepositoryImplFactory implements Factory<CollectionAndProgramRepositoryImpl> {
  private final TVModule module;

  private final Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider;

  private final Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider;

  public TVModule_ProvideCollectionOrProgramRepositoryImplFactory(TVModule module,
      Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider,
      Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider) {
    this.module = module;
    this.collectionAndProgramDataSourceProvider = collectionAndProgramDataSourceProvider;
    this.collectionOrProgramMapperProvider = collectionOrProgramMapperProvider;
  }

  @Override
  public CollectionAndProgramRepositoryImpl get() {
    // Both providers are queried on every call, data source first and then mapper, so whether
    // repeated get() calls receive the same dependency instances depends on how those providers
    // are scoped.
    return provideCollectionOrProgramRepositoryImpl(module, collectionAndProgramDataSourceProvider.get(), collectionOrProgramMapperProvider.get());
  }

  public static TVModule_ProvideCollectionOrProgramRepositoryImplFactory create(TVModule module,
      Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider,
      Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider) {
    return new TVModule_ProvideCollectionOrProgramRepositoryImplFactory(module, collectionAndProgramDataSourceProvider, collectionOrProgramMapperProvider);
  }

  public static CollectionAndProgramRepositoryImpl provideCollectionOrProgramRepositoryImpl(
      TVModule instance, CollectionAndProgramDataSource collectionAndProgramDataSource,
      CollectionOrProgramMapper collectionOrProgramMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null repository fails here rather than later in its callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionOrProgramRepositoryImpl(collectionAndProgramDataSource, collectionOrProgramMapper));
  }
}
