/*
 * Assembles a TopPodcastsRepositoryImpl for Dagger from three providers: a remote data source, a
 * local data source and a PodcastsMapper. The factory stores the providers when it is constructed
 * and resolves them only when get() runs, so setting up the graph does not create any of the
 * dependencies. get() and newInstance both end in the single repository constructor call.
 * Arguments are passed to that constructor in remote, local, mapper order.
 */
package fr.telrobex.data.toppodcast.repository;

import dagger.internal.Factory;

import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource;
import fr.telrobex.data.toppodcast.mapper.PodcastsMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TopPodcastsRepositoryImpl_Factory implements Factory<TopPodcastsRepositoryImpl> {
  private final Provider<RemoteTopPodcastsDataSource> remoteTopPodcastsDataSourceProvider;

  private final Provider<LocalTopPodcastsDataSource> localTopPodcastsDataSourceProvider;

  private final Provider<PodcastsMapper> podcastsMapperProvider;

  public TopPodcastsRepositoryImpl_Factory(
      Provider<RemoteTopPodcastsDataSource> remoteTopPodcastsDataSourceProvider,
      Provider<LocalTopPodcastsDataSource> localTopPodcastsDataSourceProvider,
      Provider<PodcastsMapper> podcastsMapperProvider) {
    this.remoteTopPodcastsDataSourceProvider = remoteTopPodcastsDataSourceProvider;
    this.localTopPodcastsDataSourceProvider = localTopPodcastsDataSourceProvider;
    this.podcastsMapperProvider = podcastsMapperProvider;
  }

  @Override
  public TopPodcastsRepositoryImpl get() {
    // Each get() queries all three providers again and returns a new repository. Whether those
    // dependencies are shared between calls depends only on what the providers return.
    return newInstance(remoteTopPodcastsDataSourceProvider.get(), localTopPodcastsDataSourceProvider.get(), podcastsMapperProvider.get());
  }

  public static TopPodcastsRepositoryImpl_Factory create(
      Provider<RemoteTopPodcastsDataSource> remoteTopPodcastsDataSourceProvider,
      Provider<LocalTopPodcastsDataSource> localTopPodcastsDataSourceProvider,
      Provider<PodcastsMapper> podcastsMapperProvider) {
    return new TopPodcastsRepositoryImpl_Factory(remoteTopPodcastsDataSourceProvider, localTopPodcastsDataSourceProvider, podcastsMapperProvider);
  }

  public static TopPodcastsRepositoryImpl newInstance(
      RemoteTopPodcastsDataSource remoteTopPodcastsDataSource,
      LocalTopPodcastsDataSource localTopPodcastsDataSource, PodcastsMapper podcastsMapper) {
    return new TopPodcastsRepositoryImpl(remoteTopPodcastsDataSource, localTopPodcastsDataSource, podcastsMapper);
  }
}
