/*
 * Builds the AudioPlayerUseCase from an AudioPlayerRepository through
 * DataModule.provideAudioPlayerUseCase, the last step after the data source and repository
 * factories. Each get resolves the repository again, which in turn resolves a data source. When
 * none of the three bindings is scoped, one request builds the whole chain.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository;
import fr.telrobex.domain.audioplayer.usecase.AudioPlayerUseCase;

import javax.inject.Provider;

public final class DataModule_ProvideAudioPlayerUseCaseFactory implements Factory<AudioPlayerUseCase> {
  private final DataModule module;

  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  public DataModule_ProvideAudioPlayerUseCaseFactory(DataModule module, Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.module = module;
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public AudioPlayerUseCase get() {
    return provideAudioPlayerUseCase(module, audioPlayerRepositoryProvider.get());
  }

  public static DataModule_ProvideAudioPlayerUseCaseFactory create(DataModule module, Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new DataModule_ProvideAudioPlayerUseCaseFactory(module, audioPlayerRepositoryProvider);
  }

  public static AudioPlayerUseCase provideAudioPlayerUseCase(DataModule instance, AudioPlayerRepository audioPlayerRepository) {
    // A null use case from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerUseCase(audioPlayerRepository));
  }
}
