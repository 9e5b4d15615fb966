/*
 * Fills the injectable fields of a MesNotificationsActivity after the activity exists, because the
 * system, not this code, constructs activities. injectMembers pulls one value from each of three
 * providers and assigns them in a fixed order: first the Android injector through the
 * base-activity injector, then the view model factory, then the Didomi instance. The static inject
 * methods let a caller set a single field without going through providers.
 */
package fr.telrobex.presentation.modules.mes_notifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class MesNotificationsActivity_MembersInjector implements MembersInjector<MesNotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Didomi> didomiProvider;

  public MesNotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Didomi> didomiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.didomiProvider = didomiProvider;
  }

  public static MembersInjector<MesNotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Didomi> didomiProvider) {
    return new MesNotificationsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, didomiProvider);
  }

  @Override
  public void injectMembers(MesNotificationsActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDidomi(instance, didomiProvider.get());
  }

  public static void injectViewModelFactory(MesNotificationsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment requires viewModelFactory to be non-private in
    // MesNotificationsActivity; making it private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDidomi(MesNotificationsActivity instance, Didomi didomi) {
    // Same visibility requirement applies to the didomi field.
    instance.didomi = didomi;
  }
}
