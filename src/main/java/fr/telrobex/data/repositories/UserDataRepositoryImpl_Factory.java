/*
 * Dagger factory building UserDataRepositoryImpl from three cache data sources: principal, current
 * and others. The providers are captured once via the constructor or create(). get() resolves each
 * of them and passes the results to newInstance, so every call produces a new repository wired to
 * whatever instances the providers return.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.CacheCurrentDataSource;
import fr.telrobex.data.datasources.CacheOthersDataSource;
import fr.telrobex.data.datasources.CachePrincipalDataSource;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserDataRepositoryImpl_Factory implements Factory<UserDataRepositoryImpl> {
  private final Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider;

  private final Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider;

  private final Provider<CacheOthersDataSource> cacheOthersDataSourceProvider;

  public UserDataRepositoryImpl_Factory(Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider, Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider, Provider<CacheOthersDataSource> cacheOthersDataSourceProvider) {
    this.cachePrincipalDataSourceProvider = cachePrincipalDataSourceProvider;
    this.cacheCurrentDataSourceProvider = cacheCurrentDataSourceProvider;
    this.cacheOthersDataSourceProvider = cacheOthersDataSourceProvider;
  }

  @Override
  public UserDataRepositoryImpl get() {
    // Providers resolve in the order principal, current, others, matching the repository
    // constructor; because the three types differ, a misordered argument does not compile.
    return newInstance(cachePrincipalDataSourceProvider.get(), cacheCurrentDataSourceProvider.get(), cacheOthersDataSourceProvider.get());
  }

  public static UserDataRepositoryImpl_Factory create(Provider<CachePrincipalDataSource> cachePrincipalDataSourceProvider, Provider<CacheCurrentDataSource> cacheCurrentDataSourceProvider, Provider<CacheOthersDataSource> cacheOthersDataSourceProvider) {
    return new UserDataRepositoryImpl_Factory(cachePrincipalDataSourceProvider, cacheCurrentDataSourceProvider, cacheOthersDataSourceProvider);
  }

  /**
   * Code that already holds the three cache data sources can build the repository here directly,
   * without Provider lookups.
   */
  public static UserDataRepositoryImpl newInstance(CachePrincipalDataSource cachePrincipalDataSource, CacheCurrentDataSource cacheCurrentDataSource, CacheOthersDataSource cacheOthersDataSource) {
    return new UserDataRepositoryImpl(cachePrincipalDataSource, cacheCurrentDataSource, cacheOthersDataSource);
  }
}
