/*
 * Builds VideoUniverseViewElementFactory objects, each wrapping a VideoItemViewElementFactory
 * obtained from the stored provider when get() runs. This links the EPG view-element factories:
 * the universe factory depends on the item factory, and VideoItemViewElementFactory_Factory builds
 * that one from a mapper.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoUniverseViewElementFactory_Factory implements Factory<VideoUniverseViewElementFactory> {
  private final Provider<VideoItemViewElementFactory> videoItemViewElementFactoryProvider;

  public VideoUniverseViewElementFactory_Factory(
      Provider<VideoItemViewElementFactory> videoItemViewElementFactoryProvider) {
    this.videoItemViewElementFactoryProvider = videoItemViewElementFactoryProvider;
  }

  @Override
  public VideoUniverseViewElementFactory get() {
    // The item factory is resolved on each call, so if the provider returns new objects, each
    // universe factory gets its own item factory.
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
