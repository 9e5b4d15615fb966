/*
 * Binds the ImageLoader interface by taking a GlideImageLoader from its provider and passing it
 * through DataModule.provideImageLoader. The instance method get() serves the injection graph. The
 * static provideImageLoader lets a caller that already holds a loader skip the factory object.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.common.GlideImageLoader;
import fr.telrobex.presentation.common.ImageLoader;

import javax.inject.Provider;

public final class DataModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final DataModule module;

  private final Provider<GlideImageLoader> glideImageLoaderProvider;

  public DataModule_ProvideImageLoaderFactory(
      DataModule module, Provider<GlideImageLoader> glideImageLoaderProvider) {
    this.module = module;
    this.glideImageLoaderProvider = glideImageLoaderProvider;
  }

  @Override
  public ImageLoader get() {
    // Resolves the Glide loader on each call, so whether an instance is reused depends on how the
    // supplied provider is scoped.
    return provideImageLoader(module, glideImageLoaderProvider.get());
  }

  public static DataModule_ProvideImageLoaderFactory create(
      DataModule module, Provider<GlideImageLoader> glideImageLoaderProvider) {
    return new DataModule_ProvideImageLoaderFactory(module, glideImageLoaderProvider);
  }

  public static ImageLoader provideImageLoader(DataModule module, GlideImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader(imageLoader));
  }
}
