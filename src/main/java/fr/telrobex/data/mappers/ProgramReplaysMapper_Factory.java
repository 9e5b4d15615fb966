/*
 * Dagger factory for ProgramReplaysMapper, which takes no constructor arguments. InstanceHolder
 * keeps one factory, created on the first create() call, and get() returns a new mapper each time.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class ProgramReplaysMapper_Factory implements Factory<ProgramReplaysMapper> {
  @Override
  public ProgramReplaysMapper get() {
    return newInstance();
  }

  public static ProgramReplaysMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramReplaysMapper newInstance() {
    return new ProgramReplaysMapper();
  }

  private static final class InstanceHolder {
    private static final ProgramReplaysMapper_Factory INSTANCE = new ProgramReplaysMapper_Factory();
  }
}
