/*
 * Supplies an ITerritoryChangedEvent from DataModule.provideTerritoryChangedEvent, which takes no
 * dependencies. The factory therefore holds only the module, and get() forwards straight to the
 * static provideTerritoryChangedEvent.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.ITerritoryChangedEvent;

public final class DataModule_ProvideTerritoryChangedEventFactory implements Factory<ITerritoryChangedEvent> {
  private final DataModule module;

  public DataModule_ProvideTerritoryChangedEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ITerritoryChangedEvent get() {
    return provideTerritoryChangedEvent(module);
  }

  public static DataModule_ProvideTerritoryChangedEventFactory create(DataModule module) {
    return new DataModule_ProvideTerritoryChangedEventFactory(module);
  }

  public static ITerritoryChangedEvent provideTerritoryChangedEvent(DataModule instance) {
    // Each call asks the module again and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideTerritoryChangedEvent());
  }
}
