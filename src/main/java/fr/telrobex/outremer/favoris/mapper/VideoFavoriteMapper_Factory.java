/*
 * Supplies VideoFavoriteMapper objects for Dagger through a single shared factory without fields.
 * Every get() returns a newly built mapper.
 */
package fr.telrobex.outremer.favoris.mapper;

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
   * INSTANCE is created lazily, on the first create() call, and the JVM runs that initialisation
   * only once.
   */
  private static final class InstanceHolder {
    private static final VideoFavoriteMapper_Factory INSTANCE = new VideoFavoriteMapper_Factory();
  }
}
