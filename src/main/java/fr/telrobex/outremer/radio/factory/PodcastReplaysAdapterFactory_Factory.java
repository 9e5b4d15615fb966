/*
 * Builds PodcastReplaysAdapterFactory objects through Dagger's Factory interface: the instance
 * holds a Provider of ImageLoader, and each get() asks it for a loader and hands that to
 * newInstance, which is the only place the constructor is called.
 */
package fr.telrobex.outremer.radio.factory;

import dagger.internal.Factory;

import fr.telrobex.outremer.common.ImageLoader;

import javax.inject.Provider;

public final class PodcastReplaysAdapterFactory_Factory implements Factory<PodcastReplaysAdapterFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PodcastReplaysAdapterFactory_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PodcastReplaysAdapterFactory get() {
    // The provider is asked again on every call, so each get() returns a new adapter factory.
    // Whether the ImageLoader inside is shared depends on the provider's scope.
    return newInstance(imageLoaderProvider.get());
  }

  public static PodcastReplaysAdapterFactory_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PodcastReplaysAdapterFactory_Factory(imageLoaderProvider);
  }

  public static PodcastReplaysAdapterFactory newInstance(ImageLoader imageLoader) {
    return new PodcastReplaysAdapterFactory(imageLoader);
  }
}
