/*
 * Provides ProgramEntityMapper to Dagger through one shared factory that constructs a new mapper
 * on each get().
 */
package fr.telrobex.presentation.mappers;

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
    /**
     * Class initialization builds this lazily and once.
     */
    private static final ProgramEntityMapper_Factory INSTANCE = new ProgramEntityMapper_Factory();
  }
}
