/*
 * Supplies VideoUniverseRepository by fetching a VideoUniverseRepositoryImpl from its provider and
 * passing it through DataModule.provideVideoUniverseRepository, rejecting a null result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.VideoUniverseRepositoryImpl;
import fr.telrobex.domain.repository.VideoUniverseRepository;

import javax.inject.Provider;

public final class DataModule_ProvideVideoUniverseRepositoryFactory implements Factory<VideoUniverseRepository> {
  private final DataModule module;

  /**
   * Held unresolved: the implementation is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<VideoUniverseRepositoryImpl> videoUniverseRepositoryImplProvider;

  public DataModule_ProvideVideoUniverseRepositoryFactory(DataModule module,
      Provider<VideoUniverseRepositoryImpl> videoUniverseRepositoryImplProvider) {
    this.module = module;
    this.videoUniverseRepositoryImplProvider = videoUniverseRepositoryImplProvider;
  }

  @Override
  public VideoUniverseRepository get() {
    // Every call queries the provider and reruns the module method; nothing is cached here, so
    // reuse depends on the provider or on a wrapper around this factory.
    return provideVideoUniverseRepository(module, videoUniverseRepositoryImplProvider.get());
  }

  public static DataModule_ProvideVideoUniverseRepositoryFactory create(DataModule module,
      Provider<VideoUniverseRepositoryImpl> videoUniverseRepositoryImplProvider) {
    return new DataModule_ProvideVideoUniverseRepositoryFactory(module, videoUniverseRepositoryImplProvider);
  }

  public static VideoUniverseRepository provideVideoUniverseRepository(DataModule module,
      VideoUniverseRepositoryImpl videoUniverseRepositoryImpl) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVideoUniverseRepository(videoUniverseRepositoryImpl));
  }
}
