/*
 * Builds CollectionAndProgramDataSource objects under Dagger's Factory contract. Each get() asks
 * the stored provider for a CollectionAndProgramApi and passes it to the constructor through
 * newInstance, so get() and a direct newInstance call build the object the same way.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.CollectionAndProgramApi;

import javax.inject.Provider;

public final class CollectionAndProgramDataSource_Factory implements Factory<CollectionAndProgramDataSource> {
  private final Provider<CollectionAndProgramApi> collectionAndProgramApiProvider;

  public CollectionAndProgramDataSource_Factory(
      Provider<CollectionAndProgramApi> collectionAndProgramApiProvider) {
    this.collectionAndProgramApiProvider = collectionAndProgramApiProvider;
  }

  @Override
  public CollectionAndProgramDataSource get() {
    // The provider is queried here and not in the constructor, so the API is resolved only when an
    // instance is requested, and each call builds a new data source.
    return newInstance(collectionAndProgramApiProvider.get());
  }

  public static CollectionAndProgramDataSource_Factory create(
      Provider<CollectionAndProgramApi> collectionAndProgramApiProvider) {
    return new CollectionAndProgramDataSource_Factory(collectionAndProgramApiProvider);
  }

  public static CollectionAndProgramDataSource newInstance(
      CollectionAndProgramApi collectionAndProgramApi) {
    return new CollectionAndProgramDataSource(collectionAndProgramApi);
  }
}
