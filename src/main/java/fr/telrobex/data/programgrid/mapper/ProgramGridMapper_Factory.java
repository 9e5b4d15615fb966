/*
 * Dagger factory for ProgramGridMapper, which has no dependencies. create() reuses the single
 * InstanceHolder factory, created on first access, and each get() constructs a new mapper.
 */
package fr.telrobex.data.programgrid.mapper;

import dagger.internal.Factory;

public final class ProgramGridMapper_Factory implements Factory<ProgramGridMapper> {
  @Override
  public ProgramGridMapper get() {
    return newInstance();
  }

  public static ProgramGridMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramGridMapper newInstance() {
    return new ProgramGridMapper();
  }

  private static final class InstanceHolder {
    private static final ProgramGridMapper_Factory INSTANCE = new ProgramGridMapper_Factory();
  }
}
