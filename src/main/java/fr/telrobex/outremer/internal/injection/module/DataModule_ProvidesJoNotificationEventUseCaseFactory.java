/*
 * Binds JoNotificationEventUseCase: get() takes a JoNotificationEventUseCaseImpl from its provider
 * and returns what DataModule.providesJoNotificationEventUseCase makes of it, never null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoNotificationEventUseCaseImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesJoNotificationEventUseCaseFactory implements Factory<JoNotificationEventUseCase> {
  private final DataModule module;

  /**
   * Queried per call to get(); holding the provider instead of an instance defers the request for
   * the implementation.
   */
  private final Provider<JoNotificationEventUseCaseImpl> implProvider;

  public DataModule_ProvidesJoNotificationEventUseCaseFactory(DataModule module,
      Provider<JoNotificationEventUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JoNotificationEventUseCase get() {
    // Whether successive calls share one implementation depends on the provider, since this
    // factory stores nothing.
    return providesJoNotificationEventUseCase(module, implProvider.get());
  }

  public static DataModule_ProvidesJoNotificationEventUseCaseFactory create(DataModule module,
      Provider<JoNotificationEventUseCaseImpl> implProvider) {
    return new DataModule_ProvidesJoNotificationEventUseCaseFactory(module, implProvider);
  }

  public static JoNotificationEventUseCase providesJoNotificationEventUseCase(DataModule module,
      JoNotificationEventUseCaseImpl impl) {
    // checkNotNullFromProvides turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesJoNotificationEventUseCase(impl));
  }
}
