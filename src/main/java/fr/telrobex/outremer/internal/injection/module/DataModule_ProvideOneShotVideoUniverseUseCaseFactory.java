/*
 * Supplies OneShotVideoUniverseUseCase by building it through
 * DataModule.provideOneShotVideoUniverseUseCase from a VideoUniverseRepository obtained via the
 * held provider. Consumers see the use case, while the repository dependency is resolved inside
 * this factory at request time. The static method offers the same construction to a caller already
 * holding a repository.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.repository.VideoUniverseRepository;
import fr.telrobex.domain.usecase.video.OneShotVideoUniverseUseCase;

import javax.inject.Provider;

public final class DataModule_ProvideOneShotVideoUniverseUseCaseFactory
    implements Factory<OneShotVideoUniverseUseCase> {
  private final DataModule module;

  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public DataModule_ProvideOneShotVideoUniverseUseCaseFactory(
      DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.module = module;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public OneShotVideoUniverseUseCase get() {
    // The repository is requested before the module method runs, so a failure in resolving it
    // stops the use case from being built at all.
    return provideOneShotVideoUniverseUseCase(
        module, videoUniverseRepositoryProvider.get());
  }

  public static DataModule_ProvideOneShotVideoUniverseUseCaseFactory create(
      DataModule module,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new DataModule_ProvideOneShotVideoUniverseUseCaseFactory(
        module, videoUniverseRepositoryProvider);
  }

  public static OneShotVideoUniverseUseCase provideOneShotVideoUniverseUseCase(
      DataModule module, VideoUniverseRepository videoUniverseRepository) {
    return Preconditions.checkNotNullFromProvides(
        module.provideOneShotVideoUniverseUseCase(videoUniverseRepository));
  }
}
