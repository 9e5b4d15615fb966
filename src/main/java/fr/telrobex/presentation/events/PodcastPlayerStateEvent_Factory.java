/*
 * Supplies PodcastPlayerStateEvent objects with no dependencies; each get builds a new event,
 * while create always returns the same factory object.
 */
package fr.telrobex.presentation.events;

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
   * The holder is loaded on first use by create, so INSTANCE is created a single time.
   */
  private static final class InstanceHolder {
    private static final PodcastPlayerStateEvent_Factory INSTANCE = new PodcastPlayerStateEvent_Factory();
  }
}
