/*
 * Dagger factory for PodcastReplaysMapper. With no dependencies it holds no state, so create()
 * reuses one lazily initialized InstanceHolder instance while each get() constructs a separate
 * mapper.
 */
package fr.telrobex.data.mappers;

import dagger.internal.Factory;

public final class PodcastReplaysMapper_Factory implements Factory<PodcastReplaysMapper> {
  @Override
  public PodcastReplaysMapper get() {
    return newInstance();
  }

  public static PodcastReplaysMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastReplaysMapper newInstance() {
    return new PodcastReplaysMapper();
  }

  private static final class InstanceHolder {
    private static final PodcastReplaysMapper_Factory INSTANCE = new PodcastReplaysMapper_Factory();
  }
}
