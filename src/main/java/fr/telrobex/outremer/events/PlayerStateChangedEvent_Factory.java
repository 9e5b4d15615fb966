/*
 * Builds PlayerStateChangedEvent objects for Dagger; get() forwards to newInstance(), which
 * constructs a new event each time, so this factory never hands two callers the same object.
 */
package fr.telrobex.outremer.events;

import dagger.internal.Factory;

public final class PlayerStateChangedEvent_Factory implements Factory<PlayerStateChangedEvent> {
  @Override
  public PlayerStateChangedEvent get() {
    return newInstance();
  }

  public static PlayerStateChangedEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerStateChangedEvent newInstance() {
    return new PlayerStateChangedEvent();
  }

  private static final class InstanceHolder {
    private static final PlayerStateChangedEvent_Factory INSTANCE = new PlayerStateChangedEvent_Factory();
  }
}
