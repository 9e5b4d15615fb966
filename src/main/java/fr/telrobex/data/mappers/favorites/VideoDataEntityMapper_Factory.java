/*
 * Dagger factory for VideoDataEntityMapper with no dependencies. create() always returns the one
 * lazily created InstanceHolder factory, and every get() call still produces a separate mapper.
 */
package fr.telrobex.data.mappers.favorites;

import dagger.internal.Factory;

public final class VideoDataEntityMapper_Factory implements Factory<VideoDataEntityMapper> {
  @Override
  public VideoDataEntityMapper get() {
    return newInstance();
  }

  public static VideoDataEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDataEntityMapper newInstance() {
    return new VideoDataEntityMapper();
  }

  private static final class InstanceHolder {
    private static final VideoDataEntityMapper_Factory INSTANCE = new VideoDataEntityMapper_Factory();
  }
}
