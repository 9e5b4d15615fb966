/*
 * Supplies the VideoUniverseListRepository binding by handing a VideoUniverseListRepositoryImpl,
 * taken from its provider, to HomeModule.provideVideoUniverseListRepository. The instance get()
 * path and the static create and provide pair share one rule: the module method's result must not
 * be null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.videouniverse.repository.VideoUniverseListRepositoryImpl;
import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository;

import javax.inject.Provider;

public final class HomeModule_ProvideVideoUniverseListRepositoryFactory implements Factory<VideoUniverseListRepository> {
  private final HomeModule module;

  /**
   * This provider is queried once per get() call and the class keeps no copy of the result, so
   * each get() asks the provider again.
   */
  private final Provider<VideoUniverseListRepositoryImpl> videoUniverseListRepositoryImplProvider;

  public HomeModule_ProvideVideoUniverseListRepositoryFactory(HomeModule module,
      Provider<VideoUniverseListRepositoryImpl> videoUniverseListRepositoryImplProvider) {
    this.module = module;
    this.videoUniverseListRepositoryImplProvider = videoUniverseListRepositoryImplProvider;
  }

  @Override
  public VideoUniverseListRepository get() {
    return provideVideoUniverseListRepository(module, videoUniverseListRepositoryImplProvider.get());
  }

  public static HomeModule_ProvideVideoUniverseListRepositoryFactory create(HomeModule module,
      Provider<VideoUniverseListRepositoryImpl> videoUniverseListRepositoryImplProvider) {
    return new HomeModule_ProvideVideoUniverseListRepositoryFactory(module, videoUniverseListRepositoryImplProvider);
  }

  public static VideoUniverseListRepository provideVideoUniverseListRepository(HomeModule instance,
      VideoUniverseListRepositoryImpl videoUniverseListRepositoryImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository fails here instead of reaching the object that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoUniverseListRepository(videoUniverseListRepositoryImpl));
  }
}
