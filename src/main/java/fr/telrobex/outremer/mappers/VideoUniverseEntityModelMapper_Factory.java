/*
 * Supplies VideoUniverseEntityModelMapper to Dagger; newInstance() calls the no-argument
 * constructor and get() relies on it, so each request produces a separate mapper.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class VideoUniverseEntityModelMapper_Factory implements Factory<VideoUniverseEntityModelMapper> {
  @Override
  public VideoUniverseEntityModelMapper get() {
    return newInstance();
  }

  public static VideoUniverseEntityModelMapper_Factory create() {
    // Returns the same factory every time, created lazily by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static VideoUniverseEntityModelMapper newInstance() {
    return new VideoUniverseEntityModelMapper();
  }

  private static final class InstanceHolder {
    private static final VideoUniverseEntityModelMapper_Factory INSTANCE = new VideoUniverseEntityModelMapper_Factory();
  }
}
