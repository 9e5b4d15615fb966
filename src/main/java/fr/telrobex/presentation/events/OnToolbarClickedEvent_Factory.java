/*
 * Supplies OnToolbarClickedEvent objects with no inputs: get returns a new event every time, and
 * create returns the single shared factory.
 */
package fr.telrobex.presentation.events;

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
   * The holder is initialized only on the first call to create, which builds INSTANCE exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final OnToolbarClickedEvent_Factory INSTANCE = new OnToolbarClickedEvent_Factory();
  }
}
