/*
 * Binds the domain-level RadioUniverseRepository interface to a RadioUniverseRepositoryImpl by
 * routing it through DataModule.provideRadioUniverseRepository. The implementation comes from a
 * provider read inside get(). The static provideRadioUniverseRepository performs the module call
 * and the null check, so direct callers and get() share one path.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.radio.repository.RadioUniverseRepositoryImpl;
import fr.telrobex.domain.radio.repository.RadioUniverseRepository;

import javax.inject.Provider;

public final class DataModule_ProvideRadioUniverseRepositoryFactory
    implements Factory<RadioUniverseRepository> {
  private final DataModule module;

  private final Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider;

  public DataModule_ProvideRadioUniverseRepositoryFactory(
      DataModule module,
      Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider) {
    this.module = module;
    this.radioUniverseRepositoryImplProvider = radioUniverseRepositoryImplProvider;
  }

  @Override
  public RadioUniverseRepository get() {
    // A fresh provider lookup happens on every call, so whether the same repository comes back
    // depends on that provider and the module, not on this class.
    return provideRadioUniverseRepository(module, radioUniverseRepositoryImplProvider.get());
  }

  public static DataModule_ProvideRadioUniverseRepositoryFactory create(
      DataModule module,
      Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider) {
    return new DataModule_ProvideRadioUniverseRepositoryFactory(module, radioUniverseRepositoryImplProvider);
  }

  public static RadioUniverseRepository provideRadioUniverseRepository(
      DataModule instance,
      RadioUniverseRepositoryImpl radioUniverseRepositoryImpl) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioUniverseRepository(radioUniverseRepositoryImpl));
  }
}
