/*
 * Dagger factory for OnBoardingLegacyNotificationsDataSource, whose dependencies are a
 * KeyValueProvider and a Gson. Both come from providers stored at construction and are resolved
 * afresh on each get(), which then builds a new data source through newInstance.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingLegacyNotificationsDataSource_Factory implements Factory<OnBoardingLegacyNotificationsDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingLegacyNotificationsDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingLegacyNotificationsDataSource get() {
    // The key-value store is resolved first and Gson second, by Java's left-to-right argument
    // evaluation; an exception from either provider propagates out of get().
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingLegacyNotificationsDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingLegacyNotificationsDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingLegacyNotificationsDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingLegacyNotificationsDataSource(keyValueProvider, gson);
  }
}
