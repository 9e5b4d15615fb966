/*
 * Dagger factory that assembles GetPodcastRepositoryImpl from two network data sources, one for
 * podcast details and one for podcast replays, plus a mapper type for each. The four providers are
 * stored on construction. get() resolves them in declaration order and hands the results to
 * newInstance, building a new repository on every call.
 */
package fr.telrobex.data.repositories;

import dagger.internal.Factory;

import fr.telrobex.data.datasources.network.GetPodcastDetailsDataSource;
import fr.telrobex.data.datasources.network.GetPodcastReplaysDataSource;
import fr.telrobex.data.mappers.PodcastMapper;
import fr.telrobex.data.mappers.PodcastReplaysMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetPodcastRepositoryImpl_Factory implements Factory<GetPodcastRepositoryImpl> {
  private final Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider;

  private final Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider;

  private final Provider<PodcastMapper> podcastMapperProvider;

  private final Provider<PodcastReplaysMapper> podcastReplaysMapperProvider;

  public GetPodcastRepositoryImpl_Factory(Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider, Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider, Provider<PodcastMapper> podcastMapperProvider, Provider<PodcastReplaysMapper> podcastReplaysMapperProvider) {
    this.podcastDetailsDataSourceProvider = podcastDetailsDataSourceProvider;
    this.getPodcastReplaysDataSourceProvider = getPodcastReplaysDataSourceProvider;
    this.podcastMapperProvider = podcastMapperProvider;
    this.podcastReplaysMapperProvider = podcastReplaysMapperProvider;
  }

  @Override
  public GetPodcastRepositoryImpl get() {
    // Resolution order is details source, replays source, podcast mapper, replays mapper. Java
    // evaluates arguments left to right, so if one provider throws on get(), the later ones are
    // never resolved and no repository is built.
    return newInstance(podcastDetailsDataSourceProvider.get(), getPodcastReplaysDataSourceProvider.get(), podcastMapperProvider.get(), podcastReplaysMapperProvider.get());
  }

  public static GetPodcastRepositoryImpl_Factory create(Provider<GetPodcastDetailsDataSource> podcastDetailsDataSourceProvider, Provider<GetPodcastReplaysDataSource> getPodcastReplaysDataSourceProvider, Provider<PodcastMapper> podcastMapperProvider, Provider<PodcastReplaysMapper> podcastReplaysMapperProvider) {
    return new GetPodcastRepositoryImpl_Factory(podcastDetailsDataSourceProvider, getPodcastReplaysDataSourceProvider, podcastMapperProvider, podcastReplaysMapperProvider);
  }

  /**
   * All four parameter types are distinct, so putting an argument in the wrong slot here or in
   * get() is caught at compile time instead of silently miswiring the repository.
   */
  public static GetPodcastRepositoryImpl newInstance(GetPodcastDetailsDataSource podcastDetailsDataSource, GetPodcastReplaysDataSource getPodcastReplaysDataSource, PodcastMapper podcastMapper, PodcastReplaysMapper podcastReplaysMapper) {
    return new GetPodcastRepositoryImpl(podcastDetailsDataSource, getPodcastReplaysDataSource, podcastMapper, podcastReplaysMapper);
  }
}
