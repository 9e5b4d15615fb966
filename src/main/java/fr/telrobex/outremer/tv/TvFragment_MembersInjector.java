/*
 * Fills the injected fields of a TvFragment from four providers. injectMembers first sets the
 * Android injector held by the DaggerFragment base, then the view model factory, the image loader
 * and the WebView default settings, calling get() on each provider once per injection. The static
 * inject methods each write one field directly, so they can be used without an instance of this
 * class, and create only forwards to the constructor. Unlike the activity's view model factory,
 * the factory here carries no name qualifier, so it takes the unqualified
 * ViewModelProvider.Factory binding.
 */
package fr.telrobex.outremer.tv;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import fr.telrobex.outremer.common.ImageLoader;
import fr.telrobex.outremer.utils.WebViewDefaultSettings;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  public static MembersInjector<TvFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    return new TvFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        imageLoaderProvider,
        webViewDefaultSettingsProvider);
  }

  @Override
  public void injectMembers(TvFragment instance) {
    // The base class's injector is set before this class's own fields, so the fragment's own
    // fields are filled after its superclass member.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWebViewDefaultSettings(instance, webViewDefaultSettingsProvider.get());
  }

  // Writes the field directly, so the field has to stay visible to this class; a private field
  // would stop this from compiling.
  public static void injectViewModelFactory(TvFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TvFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // Only stores the WebViewDefaultSettings reference; applying the settings to any WebView happens
  // wherever the fragment uses this field.
  public static void injectWebViewDefaultSettings(TvFragment instance,
      WebViewDefaultSettings webViewDefaultSettings) {
    instance.webViewDefaultSettings = webViewDefaultSettings;
  }
}
