/*
 * Dagger factory creating RadioUniverseDataSourceImpl around a RadioUniverseApi. The provider
 * stays unresolved until get(), which fetches the API and passes it to newInstance, yielding a new
 * data source each time.
 */
package fr.telrobex.data.radio.datasource;

import dagger.internal.Factory;

import fr.telrobex.data.radio.api.RadioUniverseApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RadioUniverseDataSourceImpl_Factory implements Factory<RadioUniverseDataSourceImpl> {
  private final Provider<RadioUniverseApi> radioUniverseApiProvider;

  public RadioUniverseDataSourceImpl_Factory(Provider<RadioUniverseApi> radioUniverseApiProvider) {
    this.radioUniverseApiProvider = radioUniverseApiProvider;
  }

  @Override
  public RadioUniverseDataSourceImpl get() {
    return newInstance(radioUniverseApiProvider.get());
  }

  public static RadioUniverseDataSourceImpl_Factory create(Provider<RadioUniverseApi> radioUniverseApiProvider) {
    return new RadioUniverseDataSourceImpl_Factory(radioUniverseApiProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers already holding a
   * RadioUniverseApi.
   */
  public static RadioUniverseDataSourceImpl newInstance(RadioUniverseApi radioUniverseApi) {
    return new RadioUniverseDataSourceImpl(radioUniverseApi);
  }
}
