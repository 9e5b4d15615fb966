/*
 * Exposes a VideoItemViewElementFactoryImpl as the VideoItemViewElementFactory interface via
 * DataModule.provideVideoItemViewElementFactory. The constructor stores the module and the
 * implementation's provider. get() resolves the provider and forwards to the static
 * provideVideoItemViewElementFactory, which makes the module call and null-checks the result.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactory;
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactoryImpl;

import javax.inject.Provider;

public final class DataModule_ProvideVideoItemViewElementFactoryFactory
    implements Factory<VideoItemViewElementFactory> {
  private final DataModule module;

  /**
   * Resolved anew on every get(); this class does not remember the element factory it returned.
   */
  private final Provider<VideoItemViewElementFactoryImpl> videoItemViewElementFactoryImplProvider;

  public DataModule_ProvideVideoItemViewElementFactoryFactory(
      DataModule module, Provider<VideoItemViewElementFactoryImpl> videoItemViewElementFactoryImplProvider) {
    this.module = module;
    this.videoItemViewElementFactoryImplProvider = videoItemViewElementFactoryImplProvider;
  }

  @Override
  public VideoItemViewElementFactory get() {
    return provideVideoItemViewElementFactory(module, videoItemViewElementFactoryImplProvider.get());
  }

  public static DataModule_ProvideVideoItemViewElementFactoryFactory create(
      DataModule module, Provider<VideoItemViewElementFactoryImpl> videoItemViewElementFactoryImplProvider) {
    return new DataModule_ProvideVideoItemViewElementFactoryFactory(module, videoItemViewElementFactoryImplProvider);
  }

  public static VideoItemViewElementFactory provideVideoItemViewElementFactory(
      DataModule instance, VideoItemViewElementFactoryImpl videoItemViewElementFactoryImpl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVideoItemViewElementFactory(videoItemViewElementFactoryImpl));
  }
}
