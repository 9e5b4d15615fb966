/*
 * Dagger factory producing OnBoardingOthersDataSource from a KeyValueProvider and a Gson supplied
 * through providers. Nothing is cached here: each get() call resolves both providers and
 * constructs another data source via newInstance.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingOthersDataSource_Factory implements Factory<OnBoardingOthersDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingOthersDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingOthersDataSource get() {
    // Whether the two dependencies are shared between calls depends on how their providers are
    // bound, not on this factory, which only forwards what each provider returns.
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingOthersDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingOthersDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingOthersDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingOthersDataSource(keyValueProvider, gson);
  }
}
