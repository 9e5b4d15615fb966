/*
 * Sets the three injectable members of a MenuContentActivity: the Android injector inherited from
 * DaggerAppCompatActivity, the view model factory and the web view default settings. The
 * constructor and create() only store providers. Values are fetched when injectMembers runs, with
 * the superclass's injector handled first and then the activity's two own fields. The static
 * per-field setters let one member be set from a ready object without any provider.
 */
package fr.telrobex.outremer.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import fr.telrobex.outremer.utils.WebViewDefaultSettings;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuContentActivity_MembersInjector implements MembersInjector<MenuContentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider;

  public MenuContentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewDefaultSettingsProvider = webViewDefaultSettingsProvider;
  }

  public static MembersInjector<MenuContentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WebViewDefaultSettings> webViewDefaultSettingsProvider) {
    return new MenuContentActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, webViewDefaultSettingsProvider);
  }

  @Override
  public void injectMembers(MenuContentActivity instance) {
    // The superclass field is set through that class's own members injector, so changes to the
    // base activity's members are handled there rather than here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewDefaultSettings(instance, webViewDefaultSettingsProvider.get());
  }

  public static void injectViewModelFactory(MenuContentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWebViewDefaultSettings(MenuContentActivity instance,
      WebViewDefaultSettings webViewDefaultSettings) {
    // Direct field write; the field must be non-private and reachable from this package.
    instance.webViewDefaultSettings = webViewDefaultSettings;
  }
}
