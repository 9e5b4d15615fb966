/*
 * Supplies DirectViewElementFactory objects, which need no dependencies: get() builds a new one on
 * each call through newInstance, while create() returns one shared factory.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory;

import dagger.internal.Factory;

public final class DirectViewElementFactory_Factory implements Factory<DirectViewElementFactory> {
  @Override
  public DirectViewElementFactory get() {
    return newInstance();
  }

  public static DirectViewElementFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DirectViewElementFactory newInstance() {
    return new DirectViewElementFactory();
  }

  /**
   * Created when the holder class is first used, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DirectViewElementFactory_Factory INSTANCE = new DirectViewElementFactory_Factory();
  }
}
