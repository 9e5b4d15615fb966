/*
 * Dagger factory for RadioUniverseMapper. Nothing is injected, so create() hands out one shared
 * InstanceHolder factory, initialized on first use, while get() builds a new mapper per call.
 */
package fr.telrobex.data.radio.mapper;

import dagger.internal.Factory;

public final class RadioUniverseMapper_Factory implements Factory<RadioUniverseMapper> {
  @Override
  public RadioUniverseMapper get() {
    return newInstance();
  }

  public static RadioUniverseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadioUniverseMapper newInstance() {
    return new RadioUniverseMapper();
  }

  private static final class InstanceHolder {
    private static final RadioUniverseMapper_Factory INSTANCE = new RadioUniverseMapper_Factory();
  }
}
