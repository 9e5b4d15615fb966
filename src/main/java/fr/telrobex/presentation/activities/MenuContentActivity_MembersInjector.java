/*
 * Sets the four injected fields of a MenuContentActivity once the activity exists: its Android
 * injector, a base URL string, a view model factory and web view default settings. injectMembers
 * resolves each provider and assigns the results in a fixed order, starting with the
 * DaggerAppCompatActivity helper for the inherited injector. The static inject methods write
 * package-visible fields directly, so each can also be called on its own.
 */
package fr.telrobex.presentation.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import fr.telrobex.presentation.utils.WebViewDefaultSettings;

import javax.inject.Named;
import javax.inject.Provider;

public final class MenuContentActivity_MembersInjector implements MembersInjector<MenuContentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies a plain String; the Named("baseUrl") qualifier on injectBaseUrl marks it as the
   * string bound under that name rather than any other String.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider;

  public MenuContentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<String> baseUrlProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewDefaultSettingsProvider = webViewDefaultSettingsProvider;
  }

  public static MembersInjector<MenuContentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<String> baseUrlProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    return new MenuContentActivity_MembersInjector(androidInjectorProvider, baseUrlProvider, viewModelFactoryProvider, webViewDefaultSettingsProvider);
  }

  @Override
  public void injectMembers(MenuContentActivity instance) {
    // Fills the inherited injector first, then the activity's own fields in field declaration
    // order, calling each provider once per injection.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBaseUrl(instance, baseUrlProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewDefaultSettings(instance, webViewDefaultSettingsProvider.get());
  }

  /**
   * The qualifier records which String binding feeds this field; the method itself only assigns
   * it.
   */
  @Named("baseUrl")
  public static void injectBaseUrl(MenuContentActivity instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void injectViewModelFactory(MenuContentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field without a null check, like the other two inject methods.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWebViewDefaultSettings(MenuContentActivity instance,
      WebViewDefaultSettings webViewDefaultSettings) {
    instance.webViewDefaultSettings = webViewDefaultSettings;
  }
}
