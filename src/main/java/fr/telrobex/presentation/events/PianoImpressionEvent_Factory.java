/*
 * Supplies PianoImpressionEvent objects with no inputs; every get calls the no-argument
 * constructor, while create reuses one factory held in InstanceHolder.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class PianoImpressionEvent_Factory implements Factory<PianoImpressionEvent> {
  @Override
  public PianoImpressionEvent get() {
    return newInstance();
  }

  public static PianoImpressionEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PianoImpressionEvent newInstance() {
    return new PianoImpressionEvent();
  }

  /**
   * The factory is built lazily when create first touches this class, and only once.
   */
  private static final class InstanceHolder {
    private static final PianoImpressionEvent_Factory INSTANCE = new PianoImpressionEvent_Factory();
  }
}
