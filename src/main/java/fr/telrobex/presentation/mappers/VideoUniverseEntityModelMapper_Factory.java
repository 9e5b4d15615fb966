/*
 * Provides VideoUniverseEntityModelMapper objects: create() returns a single stateless factory,
 * and each get() delegates to newInstance() for a newly constructed mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class VideoUniverseEntityModelMapper_Factory implements Factory<VideoUniverseEntityModelMapper> {
  @Override
  public VideoUniverseEntityModelMapper get() {
    return newInstance();
  }

  public static VideoUniverseEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoUniverseEntityModelMapper newInstance() {
    return new VideoUniverseEntityModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers creation until the first create() call, and the JVM runs it once.
     */
    private static final VideoUniverseEntityModelMapper_Factory INSTANCE = new VideoUniverseEntityModelMapper_Factory();
  }
}
