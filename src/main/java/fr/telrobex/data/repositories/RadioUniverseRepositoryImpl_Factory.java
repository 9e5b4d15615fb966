/*
 * Builds RadioUniverseRepositoryImpl objects for Dagger from four dependencies: two podcast data
 * sources, one for details and one for replays, and two mappers, one for podcasts and one for
 * replays. The four providers are kept in fields and read only inside get(), which passes the
 * values to newInstance in constructor order. Because all four types differ, an argument placed in
 * the wrong position fails to compile rather than being silently swapped.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource;
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource;
import fr.telrobex.data.mappers.PodcastMapper;
import fr.telrobex.data.mappers.PodcastReplaysMapper;

import javax.inject.Provider;

public final class RadioUniverseRepositoryImpl_Factory implements Factory<RadioUniverseRepositoryImpl> {
  /**
   * Supplies the details data source; it is the first constructor argument.
   */
  private final Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider;

  private final Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider;

  private final Provider<PodcastMapper> podcastMapperProvider;

  /**
   * Supplies the replays mapper; it is the last constructor argument.
   */
  private final Provider<PodcastReplaysMapper> podcastReplaysMapperProvider;

  public RadioUniverseRepositoryImpl_Factory(
      Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider,
      Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider,
      Provider<PodcastMapper> podcastMapperProvider,
      Provider<PodcastReplaysMapper> podcastReplaysMapperProvider) {
    this.podcastDetailsDataSourceProvider = podcastDetailsDataSourceProvider;
    this.getPodcastReplaysDataSourceProvider = getPodcastReplaysDataSourceProvider;
    this.podcastMapperProvider = podcastMapperProvider;
    this.podcastReplaysMapperProvider = podcastReplaysMapperProvider;
  }

  @Override
  public RadioUniverseRepositoryImpl get() {
    // All four providers are queried on every call and nothing is cached here, so each get()
    // returns a new repository built from whatever those providers yield at that moment.
    return newInstance(podcastDetailsDataSourceProvider.get(), getPodcastReplaysDataSourceProvider.get(), podcastMapperProvider.get(), podcastReplaysMapperProvider.get());
  }

  public static RadioUniverseRepositoryImpl_Factory create(
      Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider,
      Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider,
      Provider<PodcastMapper> podcastMapperProvider,
      Provider<PodcastReplaysMapper> podcastReplaysMapperProvider) {
    return new RadioUniverseRepositoryImpl_Factory(podcastDetailsDataSourceProvider, getPodcastReplaysDataSourceProvider, podcastMapperProvider, podcastReplaysMapperProvider);
  }

  /**
   * Lets a caller build the repository from ready instances in the same order: details source,
   * replays source, podcast mapper, replays mapper.
   */
  public static RadioUniverseRepositoryImpl newInstance(
      GetPodcastDetailsDataSource podcastDetailsDataSource,
      GetPodcastReplaysDataSource getPodcastReplaysDataSource, PodcastMapper podcastMapper,
      PodcastReplaysMapper podcastReplaysMapper) {
    return new RadioUniverseRepositoryImpl(podcastDetailsDataSource, getPodcastReplaysDataSource, podcastMapper, podcastReplaysMapper);
  }
}
