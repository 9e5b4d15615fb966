/*
 * Injects two fields into a MonEspaceActivity after the system has created it. injectMembers first
 * sets the Android injector through the base-activity injector, then assigns the view model
 * factory taken from its provider. create and the constructor only store the providers, so nothing
 * is resolved until injectMembers runs.
 */
package fr.telrobex.presentation.modules.mon_espace;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MonEspaceActivity_MembersInjector implements MembersInjector<MonEspaceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MonEspaceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MonEspaceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MonEspaceActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MonEspaceActivity instance) {
    // Runs before the screen's own field so the base activity's injector is available first.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a caller holding a factory can set it without a provider; writing the field directly
   * requires viewModelFactory to be non-private in MonEspaceActivity.
   */
  public static void injectViewModelFactory(MonEspaceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
