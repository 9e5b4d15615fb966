/*
 * Supplies ProgramViewElementFactory objects, which need no dependencies: get() builds a new one
 * on each call through newInstance, while create() returns one shared factory.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory;

import dagger.internal.Factory;

public final class ProgramViewElementFactory_Factory implements Factory<ProgramViewElementFactory> {
  @Override
  public ProgramViewElementFactory get() {
    return newInstance();
  }

  public static ProgramViewElementFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramViewElementFactory newInstance() {
    return new ProgramViewElementFactory();
  }

  /**
   * Created when the holder class is first used, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProgramViewElementFactory_Factory INSTANCE = new ProgramViewElementFactory_Factory();
  }
}
