/*
 * Supplies TerritoryChangedEvent objects with no dependencies; get makes a fresh event on each
 * call, while create reuses the single factory from InstanceHolder.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class TerritoryChangedEvent_Factory implements Factory<TerritoryChangedEvent> {
  @Override
  public TerritoryChangedEvent get() {
    return newInstance();
  }

  public static TerritoryChangedEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TerritoryChangedEvent newInstance() {
    return new TerritoryChangedEvent();
  }

  /**
   * INSTANCE is built only when create first loads this class, and never again.
   */
  private static final class InstanceHolder {
    private static final TerritoryChangedEvent_Factory INSTANCE = new TerritoryChangedEvent_Factory();
  }
}
