/*
 * Produces a FrontPageUseCase by handing a VideoUniverseRepository to
 * VideoModule.provideFrontPageUseCase. get() pulls the repository from its provider on every call
 * and forwards it to the static method. That method returns the module's result once
 * checkNotNullFromProvides has confirmed it is not null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.videoplayer.FrontPageUseCase;

import javax.inject.Provider;

public final class VideoModule_ProvideFrontPageUseCaseFactory implements Factory<FrontPageUseCase> {
  private final VideoModule module;

  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public VideoModule_ProvideFrontPageUseCaseFactory(VideoModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public FrontPageUseCase get() {
    return provideFrontPageUseCase(module, videoUniverseRepositoryProvider.get());
  }

  public static VideoModule_ProvideFrontPageUseCaseFactory create(VideoModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new VideoModule_ProvideFrontPageUseCaseFactory(module, videoUniverseRepositoryProvider);
  }

  /**
   * A null VideoModule instance fails here with NullPointerException, before the repository is
   * used.
   */
  public static FrontPageUseCase provideFrontPageUseCase(VideoModule instance,
      VideoUniverseRepository videoUniverseRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrontPageUseCase(videoUniverseRepository));
  }
}
