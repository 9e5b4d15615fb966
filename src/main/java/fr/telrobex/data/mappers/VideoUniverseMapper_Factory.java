/*
 * Dagger factory for VideoUniverseMapper. Since nothing is injected, create() shares a single
 * InstanceHolder factory, initialized on first use, and get() delegates to newInstance for a fresh
 * mapper.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class VideoUniverseMapper_Factory implements Factory<VideoUniverseMapper> {
  @Override
  public VideoUniverseMapper get() {
    return newInstance();
  }

  public static VideoUniverseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoUniverseMapper newInstance() {
    return new VideoUniverseMapper();
  }

  private static final class InstanceHolder {
    private static final VideoUniverseMapper_Factory INSTANCE = new VideoUniverseMapper_Factory();
  }
}
