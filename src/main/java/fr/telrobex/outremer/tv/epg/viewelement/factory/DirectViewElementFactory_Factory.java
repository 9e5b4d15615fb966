/*
 * Supplies DirectViewElementFactory objects, which need no dependencies, through one shared
 * factory held in a lazily loaded holder class.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The JVM loads the holder class on the first create() call, so INSTANCE is built once, and
  // class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final DirectViewElementFactory_Factory INSTANCE = new DirectViewElementFactory_Factory();
  }
}
