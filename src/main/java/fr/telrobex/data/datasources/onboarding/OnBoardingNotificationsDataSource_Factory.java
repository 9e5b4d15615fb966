/*
 * Dagger factory for OnBoardingNotificationsDataSource, which needs a KeyValueProvider and a Gson
 * instance. The constructor or create() keeps both providers unresolved, and get() resolves them
 * and delegates to newInstance, building a new data source each time it is called.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingNotificationsDataSource_Factory implements Factory<OnBoardingNotificationsDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingNotificationsDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingNotificationsDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingNotificationsDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingNotificationsDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  /**
   * Static entry point that skips the providers, so callers that already hold both dependencies
   * can construct the data source directly.
   */
  public static OnBoardingNotificationsDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingNotificationsDataSource(keyValueProvider, gson);
  }
}
