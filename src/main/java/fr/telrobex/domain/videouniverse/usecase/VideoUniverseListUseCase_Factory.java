/*
 * Provides VideoUniverseListUseCase objects built around a VideoUniverseListRepository that is
 * obtained lazily from a Provider. The factory holds only that provider, so one factory can hand
 * out any number of use cases.
 */
package fr.telrobex.domain.videouniverse.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository;

import javax.inject.Provider;

public final class VideoUniverseListUseCase_Factory implements Factory<VideoUniverseListUseCase> {
  private final Provider<VideoUniverseListRepository> videoUniverseListRepositoryProvider;

  public VideoUniverseListUseCase_Factory(
      Provider<VideoUniverseListRepository> videoUniverseListRepositoryProvider) {
    this.videoUniverseListRepositoryProvider = videoUniverseListRepositoryProvider;
  }

  @Override
  public VideoUniverseListUseCase get() {
    // The repository is fetched at this moment rather than when the factory is constructed, and a
    // fresh use case is returned each time.
    return newInstance(videoUniverseListRepositoryProvider.get());
  }

  public static VideoUniverseListUseCase_Factory create(
      Provider<VideoUniverseListRepository> videoUniverseListRepositoryProvider) {
    return new VideoUniverseListUseCase_Factory(videoUniverseListRepositoryProvider);
  }

  public static VideoUniverseListUseCase newInstance(
      VideoUniverseListRepository videoUniverseListRepository) {
    return new VideoUniverseListUseCase(videoUniverseListRepository);
  }
}
