/*
 * Supplies AudioPlayerUseCase instances built around an AudioPlayerRepository obtained from one
 * stored provider. Nothing is resolved when the factory is created. Each get() asks the provider
 * for a repository and wraps it in a new use case through newInstance().
 */
package fr.telrobex.domain.audioplayer.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository;

import javax.inject.Provider;

public final class AudioPlayerUseCase_Factory implements Factory<AudioPlayerUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  public AudioPlayerUseCase_Factory(Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public AudioPlayerUseCase get() {
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static AudioPlayerUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new AudioPlayerUseCase_Factory(audioPlayerRepositoryProvider);
  }

  /**
   * Can build the use case from a repository instance without going through a provider.
   */
  public static AudioPlayerUseCase newInstance(
      AudioPlayerRepository audioPlayerRepository) {
    return new AudioPlayerUseCase(audioPlayerRepository);
  }
}
