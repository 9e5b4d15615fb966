/*
 * Dagger factory for PodcastMapper with no dependencies: create() always hands back the shared
 * InstanceHolder factory, yet every get() builds a new mapper.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class PodcastMapper_Factory implements Factory<PodcastMapper> {
  @Override
  public PodcastMapper get() {
    return newInstance();
  }

  public static PodcastMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastMapper newInstance() {
    return new PodcastMapper();
  }

  private static final class InstanceHolder {
    private static final PodcastMapper_Factory INSTANCE = new PodcastMapper_Factory();
  }
}
