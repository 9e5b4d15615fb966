/*
 * Produces a HasStoredHistoryUseCase from DataModule's provideAddSearchHistoryEntryUseCase, fed
 * with a WeatherRepository resolved from the graph. Construction only stores the module and the
 * provider. The repository is obtained on each get, so a failure in its binding surfaces at get
 * time, not when this factory is created.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.weather.repository.WeatherRepository;
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase;

import javax.inject.Provider;

public final class DataModule_ProvideAddSearchHistoryEntryUseCaseFactory implements Factory<HasStoredHistoryUseCase> {
  private final DataModule module;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public DataModule_ProvideAddSearchHistoryEntryUseCaseFactory(DataModule module, Provider<WeatherRepository> weatherRepositoryProvider) {
    this.module = module;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public HasStoredHistoryUseCase get() {
    return provideAddSearchHistoryEntryUseCase(module, weatherRepositoryProvider.get());
  }

  public static DataModule_ProvideAddSearchHistoryEntryUseCaseFactory create(DataModule module, Provider<WeatherRepository> weatherRepositoryProvider) {
    return new DataModule_ProvideAddSearchHistoryEntryUseCaseFactory(module, weatherRepositoryProvider);
  }

  public static HasStoredHistoryUseCase provideAddSearchHistoryEntryUseCase(DataModule instance, WeatherRepository weatherRepository) {
    // A null return from the module method throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAddSearchHistoryEntryUseCase(weatherRepository));
  }
}
