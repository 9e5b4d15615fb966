/*
 * Supplies PodcastEntityModelMapper to Dagger, constructing a new mapper on each get() since it
 * takes no arguments.
 */
package fr.telrobex.outremer.mappers;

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

  /**
   * Loaded only when create() first runs, which gives one thread-safe factory.
   */
  private static final class InstanceHolder {
    private static final PodcastEntityModelMapper_Factory INSTANCE = new PodcastEntityModelMapper_Factory();
  }
}
