/*
 * Supplies the ViewModelProvider.Factory for MesNotificationViewModel. The holder keeps
 * MesNotificationsModule and a Provider of the view model, and get() forwards both to
 * module.provideMesNotificationsViewModelFactory through the static provide method. The static
 * provide method null-checks the result, and the static create builds the holder.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.modules.mes_notifications.MesNotificationViewModel;

import javax.inject.Provider;

public final class MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory
    implements Factory<ViewModelProvider.Factory> {
  private final MesNotificationsModule module;

  /**
   * This Provider is kept unresolved, so the view model is requested only by the module's factory.
   */
  private final Provider<MesNotificationViewModel> mesNotifsViewModelProvider;

  public MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory(
      MesNotificationsModule module,
      Provider<MesNotificationViewModel> mesNotifsViewModelProvider) {
    this.module = module;
    this.mesNotifsViewModelProvider = mesNotifsViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Passing the Provider rather than calling get() on it means no MesNotificationViewModel is
    // created when the factory itself is requested.
    return provideMesNotificationsViewModelFactory(
        module, mesNotifsViewModelProvider);
  }

  public static MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory create(
      MesNotificationsModule module,
      Provider<MesNotificationViewModel> mesNotifsViewModelProvider) {
    return new MesNotificationsModule_ProvideMesNotificationsViewModelFactoryFactory(
        module, mesNotifsViewModelProvider);
  }

  public static ViewModelProvider.Factory provideMesNotificationsViewModelFactory(
      MesNotificationsModule module,
      Provider<MesNotificationViewModel> mesNotifsViewModelProvider) {
    // A null factory returned by the module fails here with NullPointerException, not later inside
    // ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(module.provideMesNotificationsViewModelFactory(
        mesNotifsViewModelProvider));
  }
}
