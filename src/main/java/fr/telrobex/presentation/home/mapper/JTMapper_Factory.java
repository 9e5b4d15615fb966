/*
 * Provides JTMapper objects: create() returns a lazily built shared factory, and get() makes a new
 * JTMapper with its no-argument constructor.
 */
package fr.telrobex.presentation.home.mapper;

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
