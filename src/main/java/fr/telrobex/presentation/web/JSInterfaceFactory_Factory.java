/*
 * Supplies JSInterfaceFactory objects for Dagger; the factory itself is one shared instance, but
 * each get() builds a new JSInterfaceFactory.
 */
package fr.telrobex.presentation.web;

import dagger.internal.Factory;

public final class JSInterfaceFactory_Factory implements Factory<JSInterfaceFactory> {
  @Override
  public JSInterfaceFactory get() {
    return newInstance();
  }

  public static JSInterfaceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JSInterfaceFactory newInstance() {
    return new JSInterfaceFactory();
  }

  /**
   * Initialized on the first create() call, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final JSInterfaceFactory_Factory INSTANCE = new JSInterfaceFactory_Factory();
  }
}
