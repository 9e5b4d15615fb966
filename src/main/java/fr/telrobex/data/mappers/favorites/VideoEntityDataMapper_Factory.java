/*
 * Dagger factory for VideoEntityDataMapper. No constructor arguments are needed, so one
 * InstanceHolder factory, created on first access, is reused by create(), while get() builds a new
 * mapper.
 */
package fr.telrobex.data.mappers.favorites;

import dagger.internal.Factory;

public final class VideoEntityDataMapper_Factory implements Factory<VideoEntityDataMapper> {
  @Override
  public VideoEntityDataMapper get() {
    return newInstance();
  }

  public static VideoEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoEntityDataMapper newInstance() {
    return new VideoEntityDataMapper();
  }

  private static final class InstanceHolder {
    private static final VideoEntityDataMapper_Factory INSTANCE = new VideoEntityDataMapper_Factory();
  }
}
