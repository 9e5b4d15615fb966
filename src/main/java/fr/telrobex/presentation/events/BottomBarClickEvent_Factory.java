/*
 * Supplies BottomBarClickEvent objects, which need no dependencies: each get builds a new event,
 * while create hands back the one factory kept in InstanceHolder.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class BottomBarClickEvent_Factory implements Factory<BottomBarClickEvent> {
  @Override
  public BottomBarClickEvent get() {
    return newInstance();
  }

  public static BottomBarClickEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomBarClickEvent newInstance() {
    return new BottomBarClickEvent();
  }

  /**
   * Loaded only when create first runs, so the factory is built once, on demand.
   */
  private static final class InstanceHolder {
    private static final BottomBarClickEvent_Factory INSTANCE = new BottomBarClickEvent_Factory();
  }
}
