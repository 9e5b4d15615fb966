/*
 * Creates ProgramEntityMapper objects for Dagger with no dependencies to resolve; the factory is a
 * lazily created singleton, but each mapper it returns is new.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class ProgramEntityMapper_Factory implements Factory<ProgramEntityMapper> {
  @Override
  public ProgramEntityMapper get() {
    return newInstance();
  }

  public static ProgramEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramEntityMapper newInstance() {
    return new ProgramEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ProgramEntityMapper_Factory INSTANCE = new ProgramEntityMapper_Factory();
  }
}
