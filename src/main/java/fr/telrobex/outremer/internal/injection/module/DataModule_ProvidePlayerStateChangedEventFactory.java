/*
 * Supplies IPlayerStateChangedEvent from the parameterless
 * DataModule.providePlayerStateChangedEvent; the factory holds only the module reference.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IPlayerStateChangedEvent;

public final class DataModule_ProvidePlayerStateChangedEventFactory
    implements Factory<IPlayerStateChangedEvent> {
  private final DataModule module;

  public DataModule_ProvidePlayerStateChangedEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IPlayerStateChangedEvent get() {
    // Routing through the static method keeps get() and direct callers on one code path, including
    // the null check, and nothing here caches the returned event.
    return providePlayerStateChangedEvent(module);
  }

  public static DataModule_ProvidePlayerStateChangedEventFactory create(DataModule module) {
    return new DataModule_ProvidePlayerStateChangedEventFactory(module);
  }

  public static IPlayerStateChangedEvent providePlayerStateChangedEvent(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerStateChangedEvent());
  }
}
