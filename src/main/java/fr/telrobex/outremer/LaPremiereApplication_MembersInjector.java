/*
 * Fills the application object's injected fields from seven providers. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers runs. injectMembers calls
 * each provider's get once and writes the results in a fixed order. The dispatching Android
 * injector goes first, through the dagger.android helper for the base application class. The six
 * fields declared on LaPremiereApplication follow, through the static inject methods, each of
 * which assigns one field and needs no injector instance.
 */
package fr.telrobex.outremer;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import fr.telrobex.outremer.cmp.DidomiEventListener;
import fr.telrobex.outremer.fcm.AirshipListener;
import fr.telrobex.presentation.events.INotificationReceivedStore;
import fr.telrobex.presentation.usecase.cmp.GetConsentForVendorUseCase;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class LaPremiereApplication_MembersInjector implements MembersInjector<LaPremiereApplication> {
  /**
   * Providers are kept instead of instances, so values are obtained at injection time. Whether two
   * injections receive the same object depends on each binding's scope in the graph, not on this
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AirshipListener> airshipListenerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<INotificationReceivedStore> onNotificationReceivedStoreProvider;

  private final Provider<DidomiEventListener> didomiEventListenerProvider;

  private final Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider;

  private final Provider<Didomi> didomiProvider;

  /**
   * Stores the providers without calling them, so building this injector cannot fail on a missing
   * or failing dependency.
   */
  public LaPremiereApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AirshipListener> airshipListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<INotificationReceivedStore> onNotificationReceivedStoreProvider,
      Provider<DidomiEventListener> didomiEventListenerProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider,
      Provider<Didomi> didomiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.airshipListenerProvider = airshipListenerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onNotificationReceivedStoreProvider = onNotificationReceivedStoreProvider;
    this.didomiEventListenerProvider = didomiEventListenerProvider;
    this.getConsentForVendorUseCaseProvider = getConsentForVendorUseCaseProvider;
    this.didomiProvider = didomiProvider;
  }

  public static MembersInjector<LaPremiereApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AirshipListener> airshipListenerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<INotificationReceivedStore> onNotificationReceivedStoreProvider,
      Provider<DidomiEventListener> didomiEventListenerProvider,
      Provider<GetConsentForVendorUseCase> getConsentForVendorUseCaseProvider,
      Provider<Didomi> didomiProvider) {
    return new LaPremiereApplication_MembersInjector(androidInjectorProvider, airshipListenerProvider, sharedPreferencesProvider, onNotificationReceivedStoreProvider, didomiEventListenerProvider, getConsentForVendorUseCaseProvider, didomiProvider);
  }

  @Override
  public void injectMembers(LaPremiereApplication instance) {
    // Runs first and writes the androidInjector field of the dagger.android base application,
    // which LaPremiereApplication must extend for this call to compile.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Fields are written one at a time, so a provider whose get throws leaves every later field
    // unset. For example, a failure in the SharedPreferences provider also leaves the notification
    // store, consent listener, use case and didomi fields unset.
    injectAirshipListener(instance, airshipListenerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectOnNotificationReceivedStore(instance, onNotificationReceivedStoreProvider.get());
    injectDidomiEventListener(instance, didomiEventListenerProvider.get());
    injectGetConsentForVendorUseCase(instance, getConsentForVendorUseCaseProvider.get());
    injectDidomi(instance, didomiProvider.get());
  }

  /**
   * Assigns the field directly, so airshipListener and the other targets of these static methods
   * must not be private in LaPremiereApplication, or this class stops compiling.
   */
  public static void injectAirshipListener(LaPremiereApplication instance,
      AirshipListener airshipListener) {
    instance.airshipListener = airshipListener;
  }

  public static void injectSharedPreferences(LaPremiereApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectOnNotificationReceivedStore(LaPremiereApplication instance,
      INotificationReceivedStore onNotificationReceivedStore) {
    instance.onNotificationReceivedStore = onNotificationReceivedStore;
  }

  public static void injectDidomiEventListener(LaPremiereApplication instance,
      DidomiEventListener didomiEventListener) {
    instance.didomiEventListener = didomiEventListener;
  }

  public static void injectGetConsentForVendorUseCase(LaPremiereApplication instance,
      GetConsentForVendorUseCase getConsentForVendorUseCase) {
    instance.getConsentForVendorUseCase = getConsentForVendorUseCase;
  }

  public static void injectDidomi(LaPremiereApplication instance, Didomi didomi) {
    instance.didomi = didomi;
  }
}
