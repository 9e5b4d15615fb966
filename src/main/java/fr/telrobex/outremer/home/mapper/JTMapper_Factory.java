/*
 * Provides JTMapper objects. create returns the single factory kept in InstanceHolder, and each
 * get() builds a new JTMapper through newInstance.
 */
package fr.telrobex.outremer.home.mapper;

import dagger.internal.Factory;

public final class JTMapper_Factory implements Factory<JTMapper> {
  @Override
  public JTMapper get() {
    return newInstance();
  }

  public static JTMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JTMapper newInstance() {
    return new JTMapper();
  }

  private static final class InstanceHolder {
    private static final JTMapper_Factory INSTANCE = new JTMapper_Factory();
  }
}
