/*
 * Builds a TopPodcastsUseCase from a repository supplied through a Provider, so the repository is
 * looked up only when an instance is requested, not when the factory is built.
 */
package fr.telrobex.domain.toppodcasts.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository;

import javax.inject.Provider;

public final class TopPodcastsUseCase_Factory implements Factory<TopPodcastsUseCase> {
  private final Provider<TopPodcastsRepository> topPodcastsRepositoryProvider;

  public TopPodcastsUseCase_Factory(Provider<TopPodcastsRepository> topPodcastsRepositoryProvider) {
    this.topPodcastsRepositoryProvider = topPodcastsRepositoryProvider;
  }

  @Override
  public TopPodcastsUseCase get() {
    // Each call asks the provider again and constructs a new use case; nothing here caches the
    // result.
    return newInstance(topPodcastsRepositoryProvider.get());
  }

  public static TopPodcastsUseCase_Factory create(
      Provider<TopPodcastsRepository> topPodcastsRepositoryProvider) {
    return new TopPodcastsUseCase_Factory(topPodcastsRepositoryProvider);
  }

  public static TopPodcastsUseCase newInstance(TopPodcastsRepository topPodcastsRepository) {
    return new TopPodcastsUseCase(topPodcastsRepository);
  }
}
