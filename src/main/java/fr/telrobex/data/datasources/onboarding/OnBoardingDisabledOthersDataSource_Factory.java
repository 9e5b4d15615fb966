/*
 * Builds OnBoardingDisabledOthersDataSource objects for Dagger. The factory holds a
 * KeyValueProvider provider and a Gson provider. get() queries them in that order each time and
 * passes the results to newInstance, so the factory itself never reuses a data source.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingDisabledOthersDataSource_Factory implements Factory<OnBoardingDisabledOthersDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingDisabledOthersDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingDisabledOthersDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  /**
   * Equivalent to the public constructor: it wraps the two providers without resolving them, so
   * neither dependency is touched until get() runs.
   */
  public static OnBoardingDisabledOthersDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingDisabledOthersDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingDisabledOthersDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingDisabledOthersDataSource(keyValueProvider, gson);
  }
}
