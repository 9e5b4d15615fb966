/*
 * Supplies CollectionAndProgramEntityModelMapper instances to Dagger, and each get() builds a
 * fresh mapper through newInstance(), which needs no dependencies.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class CollectionAndProgramEntityModelMapper_Factory implements Factory<CollectionAndProgramEntityModelMapper> {
  @Override
  public CollectionAndProgramEntityModelMapper get() {
    return newInstance();
  }

  public static CollectionAndProgramEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionAndProgramEntityModelMapper newInstance() {
    return new CollectionAndProgramEntityModelMapper();
  }

  /**
   * The holder class delays creating the one shared factory until create() first reads INSTANCE,
   * and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CollectionAndProgramEntityModelMapper_Factory INSTANCE = new CollectionAndProgramEntityModelMapper_Factory();
  }
}
