/*
 * Produces GetProgramReplaysUseCase from a VideoUniverseRepository, the same dependency the
 * collection-replays factory uses. get() pulls the repository from its provider and hands it
 * through the static method to DataModule.provideGetProgramReplaysUseCase, which rejects null. No
 * instance is retained, so every get() repeats the lookup and the module call.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.usecase.video.GetProgramReplaysUseCase;

import javax.inject.Provider;

/**
 * Provide get program replays use case.
 */

public final class DataModule_ProvideGetProgramReplaysUseCaseFactory implements Factory<GetProgramReplaysUseCase> {
  private final DataModule module;

  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public DataModule_ProvideGetProgramReplaysUseCaseFactory(DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public GetProgramReplaysUseCase get() {
    // The repository is resolved only when get() runs, so constructing the factory does not touch
    // the provider.
    return provideGetProgramReplaysUseCase(module, videoUniverseRepositoryProvider.get());
  }

  public static DataModule_ProvideGetProgramReplaysUseCaseFactory create(DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new DataModule_ProvideGetProgramReplaysUseCaseFactory(module, videoUniverseRepositoryProvider);
  }

  public static GetProgramReplaysUseCase provideGetProgramReplaysUseCase(DataModule instance,
      VideoUniverseRepository videoUniverseRepository) {
    // Throws NullPointerException if the module returns null, so callers always get a use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProgramReplaysUseCase(videoUniverseRepository));
  }
}
