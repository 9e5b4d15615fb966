/*
 * Supplies RadioUniverseUseCase by giving RadioModule.provideGetRadioUniverseUseCase the
 * RadioUniverseRepository resolved from radioUniverseRepositoryProvider. The instance get() and
 * the static provideGetRadioUniverseUseCase share one path, so a non-null result is enforced
 * either way.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.radio.repository.RadioUniverseRepository;
import fr.telrobex.domain.radio.usecase.RadioUniverseUseCase;

import javax.inject.Provider;

public final class RadioModule_ProvideGetRadioUniverseUseCaseFactory implements Factory<RadioUniverseUseCase> {
  private final RadioModule module;

  /**
   * Stored as a provider; the repository is not requested until get() is called.
   */
  private final Provider<RadioUniverseRepository> radioUniverseRepositoryProvider;

  public RadioModule_ProvideGetRadioUniverseUseCaseFactory(RadioModule module,
      Provider<RadioUniverseRepository> radioUniverseRepositoryProvider) {
    this.module = module;
    this.radioUniverseRepositoryProvider = radioUniverseRepositoryProvider;
  }

  @Override
  public RadioUniverseUseCase get() {
    // The repository is resolved before the module is called, so any failure in resolving it
    // surfaces first.
    return provideGetRadioUniverseUseCase(module, radioUniverseRepositoryProvider.get());
  }

  public static RadioModule_ProvideGetRadioUniverseUseCaseFactory create(RadioModule module,
      Provider<RadioUniverseRepository> radioUniverseRepositoryProvider) {
    return new RadioModule_ProvideGetRadioUniverseUseCaseFactory(module, radioUniverseRepositoryProvider);
  }

  public static RadioUniverseUseCase provideGetRadioUniverseUseCase(RadioModule instance,
      RadioUniverseRepository radioUniverseRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no null use case is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRadioUniverseUseCase(radioUniverseRepository));
  }
}
