/*
 * Fills the injectable fields of an AtInternetConsentActivity after the activity exists.
 * injectMembers first sets the Android injector through the DaggerAppCompatActivity members
 * injector, then writes the view model factory field. The providers are read at injection time,
 * not at construction, so each injection gets whatever the providers return at that moment. The
 * static injectViewModelFactory lets other code set that one field without going through a
 * provider.
 */
package fr.telrobex.outremer.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtInternetConsentActivity_MembersInjector implements MembersInjector<AtInternetConsentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AtInternetConsentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AtInternetConsentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AtInternetConsentActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AtInternetConsentActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AtInternetConsentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the activity's field must be non-private and reachable from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
