/*
 * Creates ReplaysAdapterFactory objects from an ImageLoader provider. The loader is resolved on
 * each get() and passed to the constructor through newInstance.
 */
package fr.telrobex.outremer.tv.factory;

import dagger.internal.Factory;

import fr.telrobex.outremer.common.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplaysAdapterFactory_Factory implements Factory<ReplaysAdapterFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ReplaysAdapterFactory_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ReplaysAdapterFactory get() {
    return newInstance(imageLoaderProvider.get());
  }

  // Returns a new factory on every call, wrapping the given provider; no instance is cached,
  // unlike the no-argument factories.
  public static ReplaysAdapterFactory_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new ReplaysAdapterFactory_Factory(imageLoaderProvider);
  }

  public static ReplaysAdapterFactory newInstance(ImageLoader imageLoader) {
    return new ReplaysAdapterFactory(imageLoader);
  }
}
