/*
 * Creates EPGVideoItemModelMapper objects; the factory is a lazily built singleton, while every
 * get() yields a new mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class EPGVideoItemModelMapper_Factory implements Factory<EPGVideoItemModelMapper> {
  @Override
  public EPGVideoItemModelMapper get() {
    return newInstance();
  }

  public static EPGVideoItemModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EPGVideoItemModelMapper newInstance() {
    return new EPGVideoItemModelMapper();
  }

  /**
   * The JVM initializes this holder once, on first use.
   */
  private static final class InstanceHolder {
    private static final EPGVideoItemModelMapper_Factory INSTANCE = new EPGVideoItemModelMapper_Factory();
  }
}
