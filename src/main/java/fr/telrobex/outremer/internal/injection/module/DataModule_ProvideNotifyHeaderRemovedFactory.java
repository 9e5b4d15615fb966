/*
 * Supplies INotifyHeaderRemoved straight from DataModule.provideNotifyHeaderRemoved, which takes
 * no inputs, so the module is the only state the factory holds.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.INotifyHeaderRemoved;

public final class DataModule_ProvideNotifyHeaderRemovedFactory
    implements Factory<INotifyHeaderRemoved> {
  private final DataModule module;

  public DataModule_ProvideNotifyHeaderRemovedFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public INotifyHeaderRemoved get() {
    // Delegates to the static method on every call, and nothing is cached here, so each request
    // returns whatever the module method returns at that moment.
    return provideNotifyHeaderRemoved(module);
  }

  public static DataModule_ProvideNotifyHeaderRemovedFactory create(DataModule module) {
    return new DataModule_ProvideNotifyHeaderRemovedFactory(module);
  }

  public static INotifyHeaderRemoved provideNotifyHeaderRemoved(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNotifyHeaderRemoved());
  }
}
