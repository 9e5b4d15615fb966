/*
 * Supplies IPodcastPlayerStateEvent by delegating to the argument-free
 * DataModule.providePodcastPlayerStateEvent and checking that the result is not null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IPodcastPlayerStateEvent;

public final class DataModule_ProvidePodcastPlayerStateEventFactory
    implements Factory<IPodcastPlayerStateEvent> {
  private final DataModule module;

  public DataModule_ProvidePodcastPlayerStateEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IPodcastPlayerStateEvent get() {
    // The module method is called afresh per request, so two injection sites share one event
    // object only if that method, or a scoping wrapper around this factory, returns the same one.
    return providePodcastPlayerStateEvent(module);
  }

  public static DataModule_ProvidePodcastPlayerStateEventFactory create(DataModule module) {
    return new DataModule_ProvidePodcastPlayerStateEventFactory(module);
  }

  public static IPodcastPlayerStateEvent providePodcastPlayerStateEvent(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePodcastPlayerStateEvent());
  }
}
