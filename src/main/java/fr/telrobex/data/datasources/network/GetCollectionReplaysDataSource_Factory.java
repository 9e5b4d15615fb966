/*
 * Dagger factory for GetCollectionReplaysDataSource, whose only dependency is an ApiService. get()
 * resolves the ApiService from the stored provider on every call and hands it to newInstance,
 * returning a new data source each time.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetCollectionReplaysDataSource_Factory implements Factory<GetCollectionReplaysDataSource> {
  private final Provider<ApiService> apiProvider;

  public GetCollectionReplaysDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetCollectionReplaysDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static GetCollectionReplaysDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new GetCollectionReplaysDataSource_Factory(apiProvider);
  }

  /**
   * Direct construction for callers that already hold an ApiService.
   */
  public static GetCollectionReplaysDataSource newInstance(ApiService api) {
    return new GetCollectionReplaysDataSource(api);
  }
}
