/*
 * Builds TerritoryChangedEvent objects for Dagger, one new event per get() call.
 */
package fr.telrobex.outremer.events;

import dagger.internal.Factory;

public final class TerritoryChangedEvent_Factory implements Factory<TerritoryChangedEvent> {
  @Override
  public TerritoryChangedEvent get() {
    return newInstance();
  }

  public static TerritoryChangedEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so code outside Dagger can build the event the same way get() does.
   */
  public static TerritoryChangedEvent newInstance() {
    return new TerritoryChangedEvent();
  }

  private static final class InstanceHolder {
    private static final TerritoryChangedEvent_Factory INSTANCE = new TerritoryChangedEvent_Factory();
  }
}
