/*
 * Injects the two fields a MonEspaceActivity needs. injectMembers sets the Android injector
 * through the superclass injector, then the view-model factory, taking each from its provider when
 * the call runs.
 */
package fr.telrobex.outremer.modules.mon_espace;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MonEspaceActivity_MembersInjector implements MembersInjector<MonEspaceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps both providers unresolved; nothing is fetched from them until injectMembers is called.
   */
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
    // Each call fetches fresh values from the providers, so injecting the same activity twice
    // replaces both fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MonEspaceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the activity's field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
