/*
 * Dagger factory for OnBoardingAddedOthersDataSource, which needs a KeyValueProvider and a Gson
 * instance. The two providers are stored when the factory is made. Each get() resolves them,
 * key-value store first, and passes both to newInstance, so every call returns a new data source.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingAddedOthersDataSource_Factory implements Factory<OnBoardingAddedOthersDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; neither is queried until get() runs, so building the factory
   * touches neither dependency.
   */
  public OnBoardingAddedOthersDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingAddedOthersDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingAddedOthersDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingAddedOthersDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingAddedOthersDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingAddedOthersDataSource(keyValueProvider, gson);
  }
}
