/*
 * Supplies FavoritesMapper objects for Dagger through one shared factory that holds no state. Each
 * get() builds a new mapper.
 */
package fr.telrobex.outremer.favoris.mapper;

import dagger.internal.Factory;

public final class FavoritesMapper_Factory implements Factory<FavoritesMapper> {
  @Override
  public FavoritesMapper get() {
    return newInstance();
  }

  public static FavoritesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesMapper newInstance() {
    return new FavoritesMapper();
  }

  /**
   * The JVM initialises INSTANCE once, on the first create() call, under class-initialisation
   * locking.
   */
  private static final class InstanceHolder {
    private static final FavoritesMapper_Factory INSTANCE = new FavoritesMapper_Factory();
  }
}
