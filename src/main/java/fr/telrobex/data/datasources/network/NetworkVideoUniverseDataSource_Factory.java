/*
 * Supplies NetworkVideoUniverseDataSource to Dagger. The ApiService provider handed to create() or
 * to the constructor is resolved afresh in every get(), and newInstance turns that API into a new
 * data source.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NetworkVideoUniverseDataSource_Factory implements Factory<NetworkVideoUniverseDataSource> {
  private final Provider<ApiService> apiProvider;

  public NetworkVideoUniverseDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkVideoUniverseDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static NetworkVideoUniverseDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new NetworkVideoUniverseDataSource_Factory(apiProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the ApiService itself.
   */
  public static NetworkVideoUniverseDataSource newInstance(ApiService api) {
    return new NetworkVideoUniverseDataSource(api);
  }
}
