/*
 * Builds RemoteTopPodcastsDataSourceImpl objects for Dagger from a TopPodcastApi provider stored
 * at construction. get() resolves that provider when it is called and passes the API to
 * newInstance. Callers that already hold an API object can call newInstance directly and skip the
 * provider.
 */
package fr.telrobex.data.toppodcast.datasource.remote;

import dagger.internal.Factory;

import fr.telrobex.data.toppodcast.api.TopPodcastApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteTopPodcastsDataSourceImpl_Factory implements Factory<RemoteTopPodcastsDataSourceImpl> {
  private final Provider<TopPodcastApi> topPodcastsApiProvider;

  public RemoteTopPodcastsDataSourceImpl_Factory(Provider<TopPodcastApi> topPodcastsApiProvider) {
    this.topPodcastsApiProvider = topPodcastsApiProvider;
  }

  @Override
  public RemoteTopPodcastsDataSourceImpl get() {
    return newInstance(topPodcastsApiProvider.get());
  }

  public static RemoteTopPodcastsDataSourceImpl_Factory create(
      Provider<TopPodcastApi> topPodcastsApiProvider) {
    return new RemoteTopPodcastsDataSourceImpl_Factory(topPodcastsApiProvider);
  }

  public static RemoteTopPodcastsDataSourceImpl newInstance(TopPodcastApi topPodcastsApi) {
    return new RemoteTopPodcastsDataSourceImpl(topPodcastsApi);
  }
}
