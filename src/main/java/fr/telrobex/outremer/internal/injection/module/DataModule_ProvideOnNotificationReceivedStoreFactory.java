/*
 * Supplies INotificationReceivedStore by delegating to
 * DataModule.provideOnNotificationReceivedStore, which needs no arguments; the held module is the
 * factory's only state.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.INotificationReceivedStore;

public final class DataModule_ProvideOnNotificationReceivedStoreFactory
    implements Factory<INotificationReceivedStore> {
  private final DataModule module;

  public DataModule_ProvideOnNotificationReceivedStoreFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public INotificationReceivedStore get() {
    // get() and the static provideOnNotificationReceivedStore share one path, so both apply the
    // same null check to the module's result, and neither caches it.
    return provideOnNotificationReceivedStore(module);
  }

  public static DataModule_ProvideOnNotificationReceivedStoreFactory create(DataModule module) {
    return new DataModule_ProvideOnNotificationReceivedStoreFactory(module);
  }

  public static INotificationReceivedStore provideOnNotificationReceivedStore(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOnNotificationReceivedStore());
  }
}
