/*
 * Fills the injectable fields of a TvFragment from four providers. injectMembers first sets the
 * Android injector through DaggerFragment_MembersInjector, then the view-model factory, the image
 * loader and the WebView default settings, calling get() on each provider at that moment. The
 * static setters assign fields on the instance directly, so those TvFragment fields cannot be
 * private.
 */
package fr.telrobex.presentation.tv;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import fr.telrobex.presentation.common.ImageLoader;
import fr.telrobex.presentation.utils.WebViewDefaultSettings;

import javax.inject.Provider;

public final class TvFragment_MembersInjector implements MembersInjector<TvFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider;

  public TvFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.webViewDefaultSettingsProvider = webViewDefaultSettingsProvider;
  }

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public static MembersInjector<TvFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    return new TvFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageLoaderProvider, webViewDefaultSettingsProvider);
  }

  @Override
  public void injectMembers(TvFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Unlike the ProgramActivity injector, no qualifier applies here, so the plain
    // ViewModelProvider.Factory binding is used.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWebViewDefaultSettings(instance, webViewDefaultSettingsProvider.get());
  }

  /**
   * Static so these setters can be called on their own with a ready value, without building the
   * injector or its providers.
   */
  public static void injectViewModelFactory(TvFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TvFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectWebViewDefaultSettings(TvFragment instance,
      WebViewDefaultSettings webViewDefaultSettings) {
    instance.webViewDefaultSettings = webViewDefaultSettings;
  }
}
