/*
 * Dagger factory building RadioUniverseRepositoryImpl from a RadioUniverseDataSource and a
 * RadioUniverseMapper. get() resolves the data source provider, then the mapper provider, and
 * passes both to newInstance, so each call yields a new repository.
 */
package fr.telrobex.data.radio.repository;

import dagger.internal.Factory;

import fr.telrobex.data.radio.datasource.RadioUniverseDataSource;
import fr.telrobex.data.radio.mapper.RadioUniverseMapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RadioUniverseRepositoryImpl_Factory implements Factory<RadioUniverseRepositoryImpl> {
  /**
   * Typed on the RadioUniverseDataSource interface, so the repository receives whatever
   * implementation is bound to that interface.
   */
  private final Provider<RadioUniverseDataSource> radioUniverseDataSourceImplProvider;

  private final Provider<RadioUniverseMapper> radioUniverseMapperProvider;

  public RadioUniverseRepositoryImpl_Factory(Provider<RadioUniverseDataSource> radioUniverseDataSourceImplProvider, Provider<RadioUniverseMapper> radioUniverseMapperProvider) {
    this.radioUniverseDataSourceImplProvider = radioUniverseDataSourceImplProvider;
    this.radioUniverseMapperProvider = radioUniverseMapperProvider;
  }

  @Override
  public RadioUniverseRepositoryImpl get() {
    return newInstance(radioUniverseDataSourceImplProvider.get(), radioUniverseMapperProvider.get());
  }

  public static RadioUniverseRepositoryImpl_Factory create(Provider<RadioUniverseDataSource> radioUniverseDataSourceImplProvider, Provider<RadioUniverseMapper> radioUniverseMapperProvider) {
    return new RadioUniverseRepositoryImpl_Factory(radioUniverseDataSourceImplProvider, radioUniverseMapperProvider);
  }

  /**
   * Callers that already hold a data source and a mapper can construct the repository here without
   * going through providers.
   */
  public static RadioUniverseRepositoryImpl newInstance(RadioUniverseDataSource radioUniverseDataSourceImpl, RadioUniverseMapper radioUniverseMapper) {
    return new RadioUniverseRepositoryImpl(radioUniverseDataSourceImpl, radioUniverseMapper);
  }
}
