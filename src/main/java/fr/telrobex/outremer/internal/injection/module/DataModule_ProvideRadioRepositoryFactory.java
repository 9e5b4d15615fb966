/*
 * Supplies the RadioUniverseRepository binding by resolving a RadioUniverseRepositoryImpl from its
 * Provider and handing it to DataModule.provideRadioRepository. The static create and
 * provideRadioRepository methods let callers build the factory or compute the value directly.
 * Nothing is cached here, so each get() resolves the implementation again and calls the module
 * again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.RadioUniverseRepositoryImpl;
import fr.telrobex.domain.repository.RadioUniverseRepository;

import javax.inject.Provider;

public final class DataModule_ProvideRadioRepositoryFactory implements Factory<RadioUniverseRepository> {
  private final DataModule module;

  private final Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider;

  public DataModule_ProvideRadioRepositoryFactory(DataModule module,
      Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider) {
    this.module = module;
    this.radioUniverseRepositoryImplProvider = radioUniverseRepositoryImplProvider;
  }

  @Override
  public RadioUniverseRepository get() {
    // Resolving at call time rather than in the constructor means building this factory does not
    // build the repository.
    return provideRadioRepository(module, radioUniverseRepositoryImplProvider.get());
  }

  public static DataModule_ProvideRadioRepositoryFactory create(DataModule module,
      Provider<RadioUniverseRepositoryImpl> radioUniverseRepositoryImplProvider) {
    return new DataModule_ProvideRadioRepositoryFactory(module, radioUniverseRepositoryImplProvider);
  }

  public static RadioUniverseRepository provideRadioRepository(DataModule instance,
      RadioUniverseRepositoryImpl radioUniverseRepositoryImpl) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioRepository(radioUniverseRepositoryImpl));
  }
}
