/*
 * Supplies BottomBarClickEvent objects to Dagger; get() delegates to newInstance(), so every call
 * builds a new event and this factory keeps no instance of its own.
 */
package fr.telrobex.outremer.events;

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

  private static final class InstanceHolder {
    private static final BottomBarClickEvent_Factory INSTANCE = new BottomBarClickEvent_Factory();
  }
}
