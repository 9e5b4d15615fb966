/*
 * Provides a GetVideoUniverseUseCase that the TVModule builds from a VideoUniverseRepository.
 * get() pulls the repository from its Provider at call time and routes it through the static
 * method, which invokes the module and rejects null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.usecase.video.GetVideoUniverseUseCase;

import javax.inject.Provider;

public final class TVModule_ProvideGetVideoUniverseUseCaseFactory implements Factory<GetVideoUniverseUseCase> {
  private final TVModule module;

  /**
   * Same VideoUniverseRepository type that TVModule_ProvideRefreshVideoUniverseUseCaseFactory
   * depends on. The Provider defers its lookup until get().
   */
  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public TVModule_ProvideGetVideoUniverseUseCaseFactory(TVModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public GetVideoUniverseUseCase get() {
    return provideGetVideoUniverseUseCase(module, videoUniverseRepositoryProvider.get());
  }

  public static TVModule_ProvideGetVideoUniverseUseCaseFactory create(TVModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new TVModule_ProvideGetVideoUniverseUseCaseFactory(module, videoUniverseRepositoryProvider);
  }

  public static GetVideoUniverseUseCase provideGetVideoUniverseUseCase(TVModule instance,
      VideoUniverseRepository videoUniverseRepository) {
    // A null use case returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetVideoUniverseUseCase(videoUniverseRepository));
  }
}
