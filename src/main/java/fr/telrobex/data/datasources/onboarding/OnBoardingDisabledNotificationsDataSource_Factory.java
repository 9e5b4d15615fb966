/*
 * Dagger factory for OnBoardingDisabledNotificationsDataSource, built from a KeyValueProvider and
 * a Gson instance that each come from a provider kept in a final field. Every get() resolves both
 * and constructs a fresh data source through newInstance. Whether the dependencies themselves are
 * shared is decided by the providers passed in.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingDisabledNotificationsDataSource_Factory implements Factory<OnBoardingDisabledNotificationsDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingDisabledNotificationsDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingDisabledNotificationsDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingDisabledNotificationsDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingDisabledNotificationsDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  /**
   * Lets callers with resolved dependencies build the data source without providers.
   */
  public static OnBoardingDisabledNotificationsDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingDisabledNotificationsDataSource(keyValueProvider, gson);
  }
}
