/*
 * Supplies VideoFavoriteMapper instances, a new one per get(), through one shared factory that has
 * no dependencies.
 */
package fr.telrobex.presentation.favoris.mapper;

import dagger.internal.Factory;

public final class VideoFavoriteMapper_Factory implements Factory<VideoFavoriteMapper> {
  @Override
  public VideoFavoriteMapper get() {
    return newInstance();
  }

  public static VideoFavoriteMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoFavoriteMapper newInstance() {
    return new VideoFavoriteMapper();
  }

  /**
   * The JVM initialises this holder once, on create()'s first read of INSTANCE, so the shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final VideoFavoriteMapper_Factory INSTANCE = new VideoFavoriteMapper_Factory();
  }
}
