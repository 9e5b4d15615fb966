/*
 * Exposes a RadioUniverseDataSourceImpl under its RadioUniverseDataSource interface by passing it
 * through DataModule.provideRadioUniverseDataSource. get() obtains the implementation from its
 * provider and hands it, with the module, to the static provideRadioUniverseDataSource, which
 * returns the module's result after a null check.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.radio.datasource.RadioUniverseDataSource;
import fr.telrobex.data.radio.datasource.RadioUniverseDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideRadioUniverseDataSourceFactory
    implements Factory<RadioUniverseDataSource> {
  private final DataModule module;

  /**
   * Not called in the constructor, so building this factory does not build the implementation;
   * that happens on each get().
   */
  private final Provider<RadioUniverseDataSourceImpl> radioUniverseDataSourceImplProvider;

  public DataModule_ProvideRadioUniverseDataSourceFactory(
      DataModule module,
      Provider<RadioUniverseDataSourceImpl> radioUniverseDataSourceImplProvider) {
    this.module = module;
    this.radioUniverseDataSourceImplProvider = radioUniverseDataSourceImplProvider;
  }

  @Override
  public RadioUniverseDataSource get() {
    return provideRadioUniverseDataSource(module, radioUniverseDataSourceImplProvider.get());
  }

  public static DataModule_ProvideRadioUniverseDataSourceFactory create(
      DataModule module,
      Provider<RadioUniverseDataSourceImpl> radioUniverseDataSourceImplProvider) {
    return new DataModule_ProvideRadioUniverseDataSourceFactory(module, radioUniverseDataSourceImplProvider);
  }

  public static RadioUniverseDataSource provideRadioUniverseDataSource(
      DataModule instance,
      RadioUniverseDataSourceImpl radioUniverseDataSourceImpl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioUniverseDataSource(radioUniverseDataSourceImpl));
  }
}
