/*
 * Supplies PlayerStateChangedEvent objects that need nothing injected; get builds a new one per
 * call, while create hands out one shared factory.
 */
package fr.telrobex.presentation.events;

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

  /**
   * INSTANCE is created once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final PlayerStateChangedEvent_Factory INSTANCE = new PlayerStateChangedEvent_Factory();
  }
}
