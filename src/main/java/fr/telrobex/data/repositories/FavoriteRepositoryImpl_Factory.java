/*
 * Dagger factory building FavoriteRepositoryImpl on top of a FavoriteDataSource from the cache
 * data-source package. The provider is resolved only when get() runs, and each call constructs a
 * new repository through newInstance; this class itself caches nothing, so any sharing comes from
 * how the binding is scoped.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.cache.FavoriteDataSource;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private final Provider<FavoriteDataSource> favoriteDataSourceProvider;

  public FavoriteRepositoryImpl_Factory(Provider<FavoriteDataSource> favoriteDataSourceProvider) {
    this.favoriteDataSourceProvider = favoriteDataSourceProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    return newInstance(favoriteDataSourceProvider.get());
  }

  public static FavoriteRepositoryImpl_Factory create(Provider<FavoriteDataSource> favoriteDataSourceProvider) {
    return new FavoriteRepositoryImpl_Factory(favoriteDataSourceProvider);
  }

  public static FavoriteRepositoryImpl newInstance(FavoriteDataSource favoriteDataSource) {
    return new FavoriteRepositoryImpl(favoriteDataSource);
  }
}
