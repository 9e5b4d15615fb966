/*
 * Builds OnToolbarClickedEvent objects for Dagger, a new one per get() or newInstance() call.
 */
package fr.telrobex.outremer.events;

import dagger.internal.Factory;

public final class OnToolbarClickedEvent_Factory implements Factory<OnToolbarClickedEvent> {
  @Override
  public OnToolbarClickedEvent get() {
    return newInstance();
  }

  public static OnToolbarClickedEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnToolbarClickedEvent newInstance() {
    return new OnToolbarClickedEvent();
  }

  /**
   * Loaded on the first create() call; class initialization then ensures a single shared factory
   * exists.
   */
  private static final class InstanceHolder {
    private static final OnToolbarClickedEvent_Factory INSTANCE = new OnToolbarClickedEvent_Factory();
  }
}
