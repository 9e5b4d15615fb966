package fr.telrobex.presentation.radio.factory;

import dagger.internal.Factory;

import fr.telrobex.presentation.common.ImageLoader;

import javax.inject.Provider;

/**
 * Holds only the image-loader provider; nothing is resolved until get() is called.
 */
public final class PodcastReplaysAdapterFactory_Factory implements Factory<PodcastReplaysAdapterFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PodcastReplaysAdapterFactory_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PodcastReplaysAdapterFactory get() {
    // Every call resolves the image loader again and builds a new factory. Nothing is cached here,
    // so whether the loader is shared depends on how its provider is scoped.
    return newInstance(imageLoaderProvider.get());
  }

  public static PodcastReplaysAdapterFactory_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PodcastReplaysAdapterFactory_Factory(imageLoaderProvider);
  }

  /**
   * Builds directly from a ready loader, bypassing the provider.
   */
  public static PodcastReplaysAdapterFactory newInstance(ImageLoader imageLoader) {
    return new PodcastReplaysAdapterFactory(imageLoader);
  }
}
