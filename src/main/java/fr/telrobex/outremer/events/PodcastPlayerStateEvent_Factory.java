/*
 * Supplies PodcastPlayerStateEvent objects to Dagger.
 */
package fr.telrobex.outremer.events;

import dagger.internal.Factory;

public final class PodcastPlayerStateEvent_Factory implements Factory<PodcastPlayerStateEvent> {
  @Override
  public PodcastPlayerStateEvent get() {
    return newInstance();
  }

  public static PodcastPlayerStateEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastPlayerStateEvent newInstance() {
    return new PodcastPlayerStateEvent();
  }

  /**
   * The nested holder defers building the factory until create() first runs; having no fields,
   * that one factory serves every caller.
   */
  private static final class InstanceHolder {
    private static final PodcastPlayerStateEvent_Factory INSTANCE = new PodcastPlayerStateEvent_Factory();
  }
}
