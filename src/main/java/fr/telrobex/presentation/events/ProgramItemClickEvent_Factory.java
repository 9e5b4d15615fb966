/*
 * Supplies ProgramItemClickEvent objects needing no inputs: get constructs a new event per call,
 * and create returns one factory shared by all callers.
 */
package fr.telrobex.presentation.events;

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

  /**
   * Created once, lazily, when create first reaches this holder class.
   */
  private static final class InstanceHolder {
    private static final ProgramItemClickEvent_Factory INSTANCE = new ProgramItemClickEvent_Factory();
  }
}
