/*
 * Supplies ProgramViewElementFactory objects, which take no dependencies, through one shared
 * factory instance.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramViewElementFactory_Factory implements Factory<ProgramViewElementFactory> {
  @Override
  public ProgramViewElementFactory get() {
    return newInstance();
  }

  // Every call returns the same holder-held factory, yet each get() on it still builds a new
  // ProgramViewElementFactory.
  public static ProgramViewElementFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramViewElementFactory newInstance() {
    return new ProgramViewElementFactory();
  }

  private static final class InstanceHolder {
    private static final ProgramViewElementFactory_Factory INSTANCE = new ProgramViewElementFactory_Factory();
  }
}
