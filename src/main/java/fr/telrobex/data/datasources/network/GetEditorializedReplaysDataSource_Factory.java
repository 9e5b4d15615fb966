/*
 * Supplies GetEditorializedReplaysDataSource instances to Dagger, built around a single
 * ApiService. The provider is kept from construction and queried inside every get(), so a fresh
 * data source is made for each request.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetEditorializedReplaysDataSource_Factory implements Factory<GetEditorializedReplaysDataSource> {
  private final Provider<ApiService> apiProvider;

  public GetEditorializedReplaysDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetEditorializedReplaysDataSource get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; the provider is not queried yet.
   */
  public static GetEditorializedReplaysDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new GetEditorializedReplaysDataSource_Factory(apiProvider);
  }

  public static GetEditorializedReplaysDataSource newInstance(ApiService api) {
    return new GetEditorializedReplaysDataSource(api);
  }
}
