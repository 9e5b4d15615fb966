/*
 * Dagger factory that builds an OnBoardingLegacySubsDataSource from a KeyValueProvider and a Gson.
 * The constructor or create() stores both providers once. Each get() then asks both providers for
 * a value and passes them through newInstance, so a new data source is constructed on every call.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingLegacySubsDataSource_Factory implements Factory<OnBoardingLegacySubsDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingLegacySubsDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingLegacySubsDataSource get() {
    // Providers are queried key-value first, then Gson, matching the constructor's parameter
    // order.
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingLegacySubsDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingLegacySubsDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingLegacySubsDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingLegacySubsDataSource(keyValueProvider, gson);
  }
}
