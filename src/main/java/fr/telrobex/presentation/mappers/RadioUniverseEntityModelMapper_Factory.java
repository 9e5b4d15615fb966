/*
 * Serves RadioUniverseEntityModelMapper instances: the factory is a lazily built singleton with no
 * fields, and get() and newInstance() each return a newly constructed mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class RadioUniverseEntityModelMapper_Factory implements Factory<RadioUniverseEntityModelMapper> {
  @Override
  public RadioUniverseEntityModelMapper get() {
    return newInstance();
  }

  public static RadioUniverseEntityModelMapper_Factory create() {
    // Every call yields the same factory reference.
    return InstanceHolder.INSTANCE;
  }

  public static RadioUniverseEntityModelMapper newInstance() {
    return new RadioUniverseEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final RadioUniverseEntityModelMapper_Factory INSTANCE = new RadioUniverseEntityModelMapper_Factory();
  }
}
