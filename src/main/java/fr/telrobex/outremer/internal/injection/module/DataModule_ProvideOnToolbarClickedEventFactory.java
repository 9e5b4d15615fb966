/*
 * Supplies IOnToolbarClickedEvent from the argument-free DataModule.provideOnToolbarClickedEvent,
 * with a null check on the way out.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IOnToolbarClickedEvent;

public final class DataModule_ProvideOnToolbarClickedEventFactory
    implements Factory<IOnToolbarClickedEvent> {
  private final DataModule module;

  public DataModule_ProvideOnToolbarClickedEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IOnToolbarClickedEvent get() {
    // Each call goes back to the module method, so whether all consumers see the same event object
    // depends on what that method returns, not on this factory.
    return provideOnToolbarClickedEvent(module);
  }

  public static DataModule_ProvideOnToolbarClickedEventFactory create(DataModule module) {
    return new DataModule_ProvideOnToolbarClickedEventFactory(module);
  }

  public static IOnToolbarClickedEvent provideOnToolbarClickedEvent(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOnToolbarClickedEvent());
  }
}
