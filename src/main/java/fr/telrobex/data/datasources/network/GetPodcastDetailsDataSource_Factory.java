/*
 * Dagger factory for GetPodcastDetailsDataSource: the stored ApiService provider is queried on
 * each get(), and newInstance passes the result to the one-argument constructor, so every call
 * yields a separate data source.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetPodcastDetailsDataSource_Factory implements Factory<GetPodcastDetailsDataSource> {
  private final Provider<ApiService> apiProvider;

  public GetPodcastDetailsDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetPodcastDetailsDataSource get() {
    // A provider that throws makes get() fail before any data source exists.
    return newInstance(apiProvider.get());
  }

  public static GetPodcastDetailsDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new GetPodcastDetailsDataSource_Factory(apiProvider);
  }

  public static GetPodcastDetailsDataSource newInstance(ApiService api) {
    return new GetPodcastDetailsDataSource(api);
  }
}
