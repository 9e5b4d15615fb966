/*
 * Binds LocalWeatherDataSource to whatever DataModule.provideLocalWeatherDataSource makes of a
 * LocalWeatherDataSourceImpl obtained from the supplied provider. The factory stores only the
 * module and that provider. The implementation is obtained per request in get(), then checked for
 * null on its way out.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource;
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl;

import javax.inject.Provider;

public final class DataModule_ProvideLocalWeatherDataSourceFactory
    implements Factory<LocalWeatherDataSource> {
  private final DataModule module;

  private final Provider<LocalWeatherDataSourceImpl> localWeatherDataSourceImplProvider;

  public DataModule_ProvideLocalWeatherDataSourceFactory(
      DataModule module,
      Provider<LocalWeatherDataSourceImpl> localWeatherDataSourceImplProvider) {
    this.module = module;
    this.localWeatherDataSourceImplProvider = localWeatherDataSourceImplProvider;
  }

  @Override
  public LocalWeatherDataSource get() {
    // Nothing is memoised here, so two calls may yield two data sources unless the provider or a
    // wrapper caches.
    return provideLocalWeatherDataSource(module, localWeatherDataSourceImplProvider.get());
  }

  public static DataModule_ProvideLocalWeatherDataSourceFactory create(
      DataModule module,
      Provider<LocalWeatherDataSourceImpl> localWeatherDataSourceImplProvider) {
    return new DataModule_ProvideLocalWeatherDataSourceFactory(module, localWeatherDataSourceImplProvider);
  }

  public static LocalWeatherDataSource provideLocalWeatherDataSource(
      DataModule module, LocalWeatherDataSourceImpl localWeatherDataSourceImpl) {
    // Null from the module method is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalWeatherDataSource(localWeatherDataSourceImpl));
  }
}
