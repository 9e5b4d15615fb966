/*
 * Supplies SaveUserAndClearOnBoardingDataUserCase to Dagger from three dependencies: the
 * OnBoardingDataRepository interface, the concrete UserDataRepositoryImpl and the Airship SDK's
 * UAirship object. get() resolves them in that order and hands them, with the module, to the
 * static provide method. The provide method calls
 * UserDataModule.provideSaveUserAndClearOnBoardingDataUserCase and throws NullPointerException if
 * the module returns null. The factory stores no built instance, so each get() resolves all three
 * dependencies and builds through the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.repositories.UserDataRepositoryImpl;
import fr.telrobex.domain.repository.OnBoardingDataRepository;
import fr.telrobex.domain.usecase.SaveUserAndClearOnBoardingDataUserCase;

import javax.inject.Provider;

public final class UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory implements Factory<SaveUserAndClearOnBoardingDataUserCase> {
  private final UserDataModule module;

  private final Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider;

  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  /**
   * UAirship comes from the graph like the repositories do, so the graph must hold a binding for
   * it before this use case can be built.
   */
  private final Provider<UAirship> airshipProvider;

  public UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory(UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider,
      Provider<UAirship> airshipProvider) {
    this.module = module;
    this.onBoardingDataRepositoryProvider = onBoardingDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.airshipProvider = airshipProvider;
  }

  @Override
  public SaveUserAndClearOnBoardingDataUserCase get() {
    // Resolution runs left to right, so a failure to obtain UAirship surfaces only after both
    // repositories have already been resolved.
    return provideSaveUserAndClearOnBoardingDataUserCase(module, onBoardingDataRepositoryProvider.get(), userDataRepositoryProvider.get(), airshipProvider.get());
  }

  public static UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory create(
      UserDataModule module,
      Provider<OnBoardingDataRepository> onBoardingDataRepositoryProvider,
      Provider<UserDataRepositoryImpl> userDataRepositoryProvider,
      Provider<UAirship> airshipProvider) {
    return new UserDataModule_ProvideSaveUserAndClearOnBoardingDataUserCaseFactory(module, onBoardingDataRepositoryProvider, userDataRepositoryProvider, airshipProvider);
  }

  public static SaveUserAndClearOnBoardingDataUserCase provideSaveUserAndClearOnBoardingDataUserCase(
      UserDataModule instance, OnBoardingDataRepository onBoardingDataRepository,
      UserDataRepositoryImpl userDataRepository, UAirship airship) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveUserAndClearOnBoardingDataUserCase(onBoardingDataRepository, userDataRepository, airship));
  }
}
