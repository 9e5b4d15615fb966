/*
 * Provides PianoImpressionEvent objects to Dagger: create() returns one shared, stateless factory,
 * and each get() call goes through newInstance() to construct a separate event.
 */
package fr.telrobex.outremer.events;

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

  private static final class InstanceHolder {
    private static final PianoImpressionEvent_Factory INSTANCE = new PianoImpressionEvent_Factory();
  }
}
