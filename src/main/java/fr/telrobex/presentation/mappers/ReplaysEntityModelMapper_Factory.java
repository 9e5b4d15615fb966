/*
 * Dagger factory for ReplaysEntityModelMapper, with no dependencies: create() shares one factory,
 * and get() makes a new mapper each time.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class ReplaysEntityModelMapper_Factory implements Factory<ReplaysEntityModelMapper> {
  @Override
  public ReplaysEntityModelMapper get() {
    return newInstance();
  }

  public static ReplaysEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReplaysEntityModelMapper newInstance() {
    return new ReplaysEntityModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access, guarded by the JVM's class-init lock.
     */
    private static final ReplaysEntityModelMapper_Factory INSTANCE = new ReplaysEntityModelMapper_Factory();
  }
}
