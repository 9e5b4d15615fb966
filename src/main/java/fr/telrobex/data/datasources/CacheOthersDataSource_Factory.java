/*
 * Supplies CacheOthersDataSource to Dagger from two providers, one for the KeyValueProvider and
 * one for Gson. get() queries both on each call, in that order, and passes the results to
 * newInstance, so the factory itself never reuses a data source.
 */
package fr.telrobex.data.datasources;

import dagger.internal.Factory;

import com.google.gson.Gson;
import fr.telrobex.domain.commons.KeyValueProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CacheOthersDataSource_Factory implements Factory<CacheOthersDataSource> {
  private final Provider<KeyValueProvider> keyValueProviderProvider;

  private final Provider<Gson> gsonProvider;

  public CacheOthersDataSource_Factory(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    this.keyValueProviderProvider = keyValueProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheOthersDataSource get() {
    return newInstance(keyValueProviderProvider.get(), gsonProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are kept, not resolved, until get() runs.
   */
  public static CacheOthersDataSource_Factory create(Provider<KeyValueProvider> keyValueProviderProvider, Provider<Gson> gsonProvider) {
    return new CacheOthersDataSource_Factory(keyValueProviderProvider, gsonProvider);
  }

  public static CacheOthersDataSource newInstance(KeyValueProvider keyValueProvider, Gson gson) {
    return new CacheOthersDataSource(keyValueProvider, gson);
  }
}
