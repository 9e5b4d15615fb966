/*
 * Supplies OnBoardingAddedPrincipalDataSource to Dagger from a KeyValueProvider and a Gson, each
 * behind a provider. get() resolves both on every call and forwards them to newInstance, the one
 * place the two-argument constructor is called.
 */
package fr.telrobex.data.datasources.onboarding;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OnBoardingAddedPrincipalDataSource_Factory implements Factory<OnBoardingAddedPrincipalDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingAddedPrincipalDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingAddedPrincipalDataSource get() {
    // Arguments are evaluated left to right, so the key-value provider is resolved before Gson; a
    // failure in either one stops construction.
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static OnBoardingAddedPrincipalDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingAddedPrincipalDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static OnBoardingAddedPrincipalDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new OnBoardingAddedPrincipalDataSource(keyValueProvider, gson);
  }
}
