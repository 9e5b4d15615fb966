/*
 * Supplies PodcastsMapper objects to Dagger; the mapper takes no arguments, so create() hands back
 * one shared factory and each get() builds a fresh mapper.
 */
package fr.telrobex.data.toppodcast.mapper;

import dagger.internal.Factory;

public final class PodcastsMapper_Factory implements Factory<PodcastsMapper> {
  @Override
  public PodcastsMapper get() {
    return newInstance();
  }

  public static PodcastsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastsMapper newInstance() {
    return new PodcastsMapper();
  }

  private static final class InstanceHolder {
    private static final PodcastsMapper_Factory INSTANCE = new PodcastsMapper_Factory();
  }
}
