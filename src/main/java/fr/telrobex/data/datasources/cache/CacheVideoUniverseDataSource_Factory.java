/*
 * Builds CacheVideoUniverseDataSource objects for Dagger from a KeyValueProvider and a Gson, each
 * obtained from a provider stored at construction. newInstance is the single place that calls the
 * constructor; both get() and any caller with ready dependencies go through it.
 */
package fr.telrobex.data.datasources.cache;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CacheVideoUniverseDataSource_Factory implements Factory<CacheVideoUniverseDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public CacheVideoUniverseDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheVideoUniverseDataSource get() {
    // Resolves the key-value provider before Gson; each call returns a distinct data source
    // object.
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static CacheVideoUniverseDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new CacheVideoUniverseDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static CacheVideoUniverseDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new CacheVideoUniverseDataSource(keyValueProvider, gson);
  }
}
