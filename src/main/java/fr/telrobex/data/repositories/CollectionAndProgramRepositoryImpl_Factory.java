/*
 * Builds CollectionAndProgramRepositoryImpl objects for Dagger from a
 * CollectionAndProgramDataSource and a CollectionOrProgramMapper. The two providers are stored at
 * construction and read only when get() runs, so the dependencies are resolved lazily on each
 * request. get() and newInstance share a single construction path, so a change to the repository
 * constructor needs matching changes here.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.network.CollectionAndProgramDataSource;
import fr.telrobex.data.mappers.CollectionOrProgramMapper;

import javax.inject.Provider;

public final class CollectionAndProgramRepositoryImpl_Factory implements Factory<CollectionAndProgramRepositoryImpl> {
  /**
   * Yields the network data source that the repository reads from; it is resolved anew on each
   * get().
   */
  private final Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider;

  /**
   * Yields the mapper; its own factory shares a single factory instance, but each mapper it yields
   * is new.
   */
  private final Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider;

  public CollectionAndProgramRepositoryImpl_Factory(
      Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider,
      Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider) {
    this.collectionAndProgramDataSourceProvider = collectionAndProgramDataSourceProvider;
    this.collectionOrProgramMapperProvider = collectionOrProgramMapperProvider;
  }

  @Override
  public CollectionAndProgramRepositoryImpl get() {
    // Data source first and mapper second, matching the constructor's parameter order.
    return newInstance(collectionAndProgramDataSourceProvider.get(), collectionOrProgramMapperProvider.get());
  }

  public static CollectionAndProgramRepositoryImpl_Factory create(
      Provider<CollectionAndProgramDataSource> collectionAndProgramDataSourceProvider,
      Provider<CollectionOrProgramMapper> collectionOrProgramMapperProvider) {
    return new CollectionAndProgramRepositoryImpl_Factory(collectionAndProgramDataSourceProvider, collectionOrProgramMapperProvider);
  }

  public static CollectionAndProgramRepositoryImpl newInstance(
      CollectionAndProgramDataSource collectionAndProgramDataSource,
      CollectionOrProgramMapper collectionOrProgramMapper) {
    return new CollectionAndProgramRepositoryImpl(collectionAndProgramDataSource, collectionOrProgramMapper);
  }
}
