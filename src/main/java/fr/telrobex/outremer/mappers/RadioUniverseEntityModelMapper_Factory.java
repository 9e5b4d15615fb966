/*
 * Supplies RadioUniverseEntityModelMapper to Dagger; the mapper is built with no arguments on
 * every get(), so callers never share an instance through this factory.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class RadioUniverseEntityModelMapper_Factory implements Factory<RadioUniverseEntityModelMapper> {
  @Override
  public RadioUniverseEntityModelMapper get() {
    return newInstance();
  }

  public static RadioUniverseEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadioUniverseEntityModelMapper newInstance() {
    return new RadioUniverseEntityModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access, once, under JVM class-initialization locking.
     */
    private static final RadioUniverseEntityModelMapper_Factory INSTANCE = new RadioUniverseEntityModelMapper_Factory();
  }
}
