/*
 * Dagger factory for CacheCurrentDataSource, which is built from a KeyValueProvider and a Gson
 * instance. Both providers are held from construction. Every get() resolves them, key-value store
 * first, and hands them to newInstance, producing a new data source each time.
 */
package fr.telrobex.data.datasources;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CacheCurrentDataSource_Factory implements Factory<CacheCurrentDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public CacheCurrentDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheCurrentDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  public static CacheCurrentDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new CacheCurrentDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  /**
   * Builds the data source from dependencies that are already resolved, bypassing the providers.
   */
  public static CacheCurrentDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new CacheCurrentDataSource(keyValueProvider, gson);
  }
}
