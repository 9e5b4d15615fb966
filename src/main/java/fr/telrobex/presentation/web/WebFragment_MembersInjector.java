/*
 * Sets the injected fields of a WebFragment from three providers. On each call, injectMembers
 * pulls one value from each provider and stores the values in a fixed order: the Android injector
 * through DaggerFragment_MembersInjector first, then the view model factory and the WebView
 * default settings. The static inject methods each write a single field and need no instance of
 * this class.
 */
package fr.telrobex.presentation.web;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import fr.telrobex.presentation.utils.WebViewDefaultSettings;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider;

  public WebFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewDefaultSettingsProvider = webViewDefaultSettingsProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    return new WebFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, webViewDefaultSettingsProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // The inherited Android injector field is filled before the fragment's own two fields. Each
    // provider's get() runs once per injection, so the providers' bindings decide whether the
    // values are shared or new.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewDefaultSettings(instance, webViewDefaultSettingsProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory on WebFragment cannot be private and must be
   * reachable from this package.
   */
  public static void injectViewModelFactory(WebFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWebViewDefaultSettings(WebFragment instance,
      WebViewDefaultSettings webViewDefaultSettings) {
    instance.webViewDefaultSettings = webViewDefaultSettings;
  }
}
