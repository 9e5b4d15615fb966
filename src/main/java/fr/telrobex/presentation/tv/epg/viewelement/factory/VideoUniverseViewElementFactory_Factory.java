/*
 * Supplies VideoUniverseViewElementFactory objects built on whatever VideoItemViewElementFactory
 * the provider yields, so the binding for that type decides which element factory each universe
 * factory receives.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUniverseViewElementFactory_Factory implements Factory<VideoUniverseViewElementFactory> {
  private final Provider<VideoItemViewElementFactory> videoItemViewElementFactoryProvider;

  public VideoUniverseViewElementFactory_Factory(
      Provider<VideoItemViewElementFactory> videoItemViewElementFactoryProvider) {
    this.videoItemViewElementFactoryProvider = videoItemViewElementFactoryProvider;
  }

  /**
   * Builds a fresh VideoUniverseViewElementFactory on each call; the provider is read each time
   * and its value is not cached here.
   */
  @Override
  public VideoUniverseViewElementFactory get() {
    return newInstance(videoItemViewElementFactoryProvider.get());
  }

  public static VideoUniverseViewElementFactory_Factory create(
      Provider<VideoItemViewElementFactory> videoItemViewElementFactoryProvider) {
    return new VideoUniverseViewElementFactory_Factory(videoItemViewElementFactoryProvider);
  }

  public static VideoUniverseViewElementFactory newInstance(
      VideoItemViewElementFactory videoItemViewElementFactory) {
    return new VideoUniverseViewElementFactory(videoItemViewElementFactory);
  }
}
