/*
 * Creates EPGVideoItemModelMapper objects for Dagger with no dependencies; get() delegates to
 * newInstance(), so both paths construct the mapper the same way.
 */
package fr.telrobex.outremer.mappers;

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

  private static final class InstanceHolder {
    /**
     * Initialized once, on first access to InstanceHolder.
     */
    private static final EPGVideoItemModelMapper_Factory INSTANCE = new EPGVideoItemModelMapper_Factory();
  }
}
