/*
 * Provides ProgramItemClickEvent objects to Dagger; create() returns a shared factory and each
 * get() constructs a new event through newInstance(), which callers may also use directly.
 */
package fr.telrobex.outremer.events;

import dagger.internal.Factory;

public final class ProgramItemClickEvent_Factory implements Factory<ProgramItemClickEvent> {
  @Override
  public ProgramItemClickEvent get() {
    return newInstance();
  }

  public static ProgramItemClickEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramItemClickEvent newInstance() {
    return new ProgramItemClickEvent();
  }

  private static final class InstanceHolder {
    private static final ProgramItemClickEvent_Factory INSTANCE = new ProgramItemClickEvent_Factory();
  }
}
