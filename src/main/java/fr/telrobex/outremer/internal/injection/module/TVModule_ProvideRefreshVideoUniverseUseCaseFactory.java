/*
 * Provides a RefreshVideoUniverseUseCase that the TVModule builds over a VideoUniverseRepository.
 * It takes the same repository type as TVModule_ProvideGetVideoUniverseUseCaseFactory. get()
 * resolves the repository from the Provider, then the static method invokes the module and rejects
 * a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.usecase.video.RefreshVideoUniverseUseCase;

import javax.inject.Provider;

public final class TVModule_ProvideRefreshVideoUniverseUseCaseFactory implements Factory<RefreshVideoUniverseUseCase> {
  private final TVModule module;

  /**
   * Resolved anew on each get(); whether this shares one repository with the other video universe
   * use case depends on the Provider passed in.
   */
  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public TVModule_ProvideRefreshVideoUniverseUseCaseFactory(TVModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public RefreshVideoUniverseUseCase get() {
    return provideRefreshVideoUniverseUseCase(module, videoUniverseRepositoryProvider.get());
  }

  public static TVModule_ProvideRefreshVideoUniverseUseCaseFactory create(TVModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new TVModule_ProvideRefreshVideoUniverseUseCaseFactory(module, videoUniverseRepositoryProvider);
  }

  public static RefreshVideoUniverseUseCase provideRefreshVideoUniverseUseCase(TVModule instance,
      VideoUniverseRepository videoUniverseRepository) {
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshVideoUniverseUseCase(videoUniverseRepository));
  }
}
