/*
 * Supplies FavoritesMapper instances with no dependencies: create() always returns one shared
 * factory held in InstanceHolder, yet every get() builds a new mapper.
 */
package fr.telrobex.presentation.favoris.mapper;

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

  private static final class InstanceHolder {
    private static final FavoritesMapper_Factory INSTANCE = new FavoritesMapper_Factory();
  }
}
