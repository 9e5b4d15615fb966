/*
 * Fills the injectable fields of an AtInternetConsentActivity after the activity object already
 * exists. injectMembers first hands the activity its Android injector through the
 * DaggerAppCompatActivity helper, then sets the activity's own view model factory field. The
 * static injectViewModelFactory writes the field directly, so that field must stay visible to this
 * package.
 */
package fr.telrobex.presentation.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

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
    // The inherited injector field is filled before the subclass field, so superclass members are
    // set first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AtInternetConsentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores whatever the provider returned; this method does not check it.
    instance.viewModelFactory = viewModelFactory;
  }
}
