/*
 * Supplies ReplaysAdapterFactory objects to Dagger: get asks the stored provider for an
 * ImageLoader and passes it to newInstance, so each call builds a new factory around whatever
 * ImageLoader the provider returns.
 */
package fr.telrobex.presentation.tv.factory;

import dagger.internal.Factory;

import fr.telrobex.presentation.common.ImageLoader;

import javax.inject.Provider;

public final class ReplaysAdapterFactory_Factory implements Factory<ReplaysAdapterFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ReplaysAdapterFactory_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ReplaysAdapterFactory get() {
    // The provider is asked again on every call rather than cached here.
    return newInstance(imageLoaderProvider.get());
  }

  public static ReplaysAdapterFactory_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new ReplaysAdapterFactory_Factory(imageLoaderProvider);
  }

  /**
   * Lets callers that already hold an ImageLoader build the factory without a provider.
   */
  public static ReplaysAdapterFactory newInstance(ImageLoader imageLoader) {
    return new ReplaysAdapterFactory(imageLoader);
  }
}
