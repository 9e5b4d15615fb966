/*
 * Fills the injected fields of a MesNotificationsActivity. injectMembers first sets the Android
 * injector through the superclass injector, then the view-model factory, then the Didomi instance.
 * Each value is taken from its provider at the moment the call runs.
 */
package fr.telrobex.outremer.modules.mes_notifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class MesNotificationsActivity_MembersInjector implements MembersInjector<MesNotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Didomi> didomiProvider;

  public MesNotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Didomi> didomiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.didomiProvider = didomiProvider;
  }

  public static MembersInjector<MesNotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Didomi> didomiProvider) {
    return new MesNotificationsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, didomiProvider);
  }

  @Override
  public void injectMembers(MesNotificationsActivity instance) {
    // The superclass field is set before this class's own fields, so the base activity's injector
    // is in place first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDidomi(instance, didomiProvider.get());
  }

  /**
   * Assigns the activity's field directly, so that field cannot be private; the static form lets a
   * caller inject this one field with a value it already holds.
   */
  public static void injectViewModelFactory(MesNotificationsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier value with no check, so passing null leaves the field null.
   */
  public static void injectDidomi(MesNotificationsActivity instance, Didomi didomi) {
    instance.didomi = didomi;
  }
}
