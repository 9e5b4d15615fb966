/*
 * Dagger factory for PodcastEntityModelMapper, which needs no dependencies; one factory is shared,
 * and each get() constructs a new mapper.
 */
package fr.telrobex.presentation.mappers;

import dagger.internal.Factory;

public final class PodcastEntityModelMapper_Factory implements Factory<PodcastEntityModelMapper> {
  @Override
  public PodcastEntityModelMapper get() {
    return newInstance();
  }

  public static PodcastEntityModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastEntityModelMapper newInstance() {
    return new PodcastEntityModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first referenced from create().
     */
    private static final PodcastEntityModelMapper_Factory INSTANCE = new PodcastEntityModelMapper_Factory();
  }
}
