/*
 * Produces CollectionReplaysEntityModelMapper instances through their no-argument constructor,
 * behind one shared, stateless factory.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class CollectionReplaysEntityModelMapper_Factory implements Factory<CollectionReplaysEntityModelMapper> {
  @Override
  public CollectionReplaysEntityModelMapper get() {
    return newInstance();
  }

  public static CollectionReplaysEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionReplaysEntityModelMapper newInstance() {
    // Both get() and direct callers reach this method, and each call returns a distinct mapper
    // object.
    return new CollectionReplaysEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final CollectionReplaysEntityModelMapper_Factory INSTANCE = new CollectionReplaysEntityModelMapper_Factory();
  }
}
