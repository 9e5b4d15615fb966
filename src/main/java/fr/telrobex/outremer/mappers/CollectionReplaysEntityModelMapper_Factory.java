/*
 * Hands Dagger a CollectionReplaysEntityModelMapper built with its no-argument constructor;
 * nothing is cached, so every get() yields a distinct mapper.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class CollectionReplaysEntityModelMapper_Factory implements Factory<CollectionReplaysEntityModelMapper> {
  @Override
  public CollectionReplaysEntityModelMapper get() {
    return newInstance();
  }

  public static CollectionReplaysEntityModelMapper_Factory create() {
    // All callers of create() share one factory, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static CollectionReplaysEntityModelMapper newInstance() {
    return new CollectionReplaysEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final CollectionReplaysEntityModelMapper_Factory INSTANCE = new CollectionReplaysEntityModelMapper_Factory();
  }
}
