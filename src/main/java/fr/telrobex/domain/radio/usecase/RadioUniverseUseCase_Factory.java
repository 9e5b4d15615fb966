/*
 * Supplies RadioUniverseUseCase objects to Dagger, each built around a RadioUniverseRepository
 * that is resolved from the stored provider when get runs. newInstance holds the single
 * constructor call and can be used directly.
 */
package fr.telrobex.domain.radio.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.radio.repository.RadioUniverseRepository;

import javax.inject.Provider;

public final class RadioUniverseUseCase_Factory implements Factory<RadioUniverseUseCase> {
  private final Provider<RadioUniverseRepository> radioUniverseRepositoryProvider;

  public RadioUniverseUseCase_Factory(
      Provider<RadioUniverseRepository> radioUniverseRepositoryProvider) {
    this.radioUniverseRepositoryProvider = radioUniverseRepositoryProvider;
  }

  @Override
  public RadioUniverseUseCase get() {
    // No instance is kept between calls, so each get returns a separate RadioUniverseUseCase.
    return newInstance(radioUniverseRepositoryProvider.get());
  }

  public static RadioUniverseUseCase_Factory create(
      Provider<RadioUniverseRepository> radioUniverseRepositoryProvider) {
    return new RadioUniverseUseCase_Factory(radioUniverseRepositoryProvider);
  }

  public static RadioUniverseUseCase newInstance(
      RadioUniverseRepository radioUniverseRepository) {
    return new RadioUniverseUseCase(radioUniverseRepository);
  }
}
