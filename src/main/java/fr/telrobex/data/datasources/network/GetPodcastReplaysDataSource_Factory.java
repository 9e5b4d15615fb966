/*
 * Builds GetPodcastReplaysDataSource objects for Dagger from one ApiService dependency, held as a
 * provider. get() resolves the API and calls newInstance each time; create() only wraps the
 * provider in a new factory.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetPodcastReplaysDataSource_Factory implements Factory<GetPodcastReplaysDataSource> {
  private final Provider<ApiService> apiProvider;

  public GetPodcastReplaysDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetPodcastReplaysDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static GetPodcastReplaysDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new GetPodcastReplaysDataSource_Factory(apiProvider);
  }

  /**
   * Use this when the ApiService is already at hand.
   */
  public static GetPodcastReplaysDataSource newInstance(ApiService api) {
    return new GetPodcastReplaysDataSource(api);
  }
}
