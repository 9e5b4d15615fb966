/*
 * Exposes the OnBoardingDataRepository interface to Dagger. get() resolves an
 * OnBoardingDataRepositoryImpl and passes it through
 * UserDataModule.provideOnBoardingDataRepository, returning the result typed as the interface. A
 * null from the module raises NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.OnBoardingDataRepositoryImpl;
import fr.telrobex.domain.repository.OnBoardingDataRepository;

import javax.inject.Provider;

public final class UserDataModule_ProvideOnBoardingDataRepositoryFactory implements Factory<OnBoardingDataRepository> {
  private final UserDataModule module;

  /**
   * Requests the concrete implementation class, so that class needs its own binding in the graph;
   * this factory only turns it into the interface type.
   */
  private final Provider<OnBoardingDataRepositoryImpl> onBoardingDataRepositoryProvider;

  public UserDataModule_ProvideOnBoardingDataRepositoryFactory(UserDataModule module,
      Provider<OnBoardingDataRepositoryImpl> onBoardingDataRepositoryProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
  }

  @Override
  public OnBoardingDataRepository get() {
    return provideOnBoardingDataRepository(module, onBoardingDataRepositoryProvider.get());
  }

  public static UserDataModule_ProvideOnBoardingDataRepositoryFactory create(UserDataModule module,
      Provider<OnBoardingDataRepositoryImpl> onBoardingDataRepositoryProvider) {
    return new UserDataModule_ProvideOnBoardingDataRepositoryFactory(module, onBoardingDataRepositoryProvider);
  }

  public static OnBoardingDataRepository provideOnBoardingDataRepository(UserDataModule instance,
      OnBoardingDataRepositoryImpl onBoardingDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingDataRepository(onBoardingDataRepository));
  }
}
