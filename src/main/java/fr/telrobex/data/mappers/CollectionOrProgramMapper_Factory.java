/*
 * Supplies CollectionOrProgramMapper objects, which take no dependencies, so get() simply builds a
 * fresh mapper on every call.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class CollectionOrProgramMapper_Factory implements Factory<CollectionOrProgramMapper> {
  @Override
  public CollectionOrProgramMapper get() {
    return newInstance();
  }

  public static CollectionOrProgramMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionOrProgramMapper newInstance() {
    return new CollectionOrProgramMapper();
  }

  /**
   * Lazy holder: the JVM initializes this class on first use of create(), so every caller shares
   * one stateless factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CollectionOrProgramMapper_Factory INSTANCE = new CollectionOrProgramMapper_Factory();
  }
}
