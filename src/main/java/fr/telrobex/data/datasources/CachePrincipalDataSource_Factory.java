/*
 * Dagger factory for CachePrincipalDataSource. It keeps providers for the KeyValueProvider and the
 * Gson dependency. Each get() resolves both and calls the two-argument constructor through
 * newInstance, yielding a new data source per call.
 */
package fr.telrobex.data.datasources;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CachePrincipalDataSource_Factory implements Factory<CachePrincipalDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public CachePrincipalDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CachePrincipalDataSource get() {
    // Any sharing of the key-value store or of Gson across instances comes from the providers' own
    // scope, not from this factory.
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static CachePrincipalDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new CachePrincipalDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static CachePrincipalDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new CachePrincipalDataSource(keyValueProvider, gson);
  }
}
