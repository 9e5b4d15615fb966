/*
 * Supplies IPianoImpressionEvent by calling DataModule.providePianoImpressionEvent, which takes no
 * inputs, and rejecting a null result with NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IPianoImpressionEvent;

public final class DataModule_ProvidePianoImpressionEventFactory
    implements Factory<IPianoImpressionEvent> {
  private final DataModule module;

  public DataModule_ProvidePianoImpressionEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IPianoImpressionEvent get() {
    // No value is stored between calls; each request reaches the module method again through the
    // static helper.
    return providePianoImpressionEvent(module);
  }

  public static DataModule_ProvidePianoImpressionEventFactory create(DataModule module) {
    return new DataModule_ProvidePianoImpressionEventFactory(module);
  }

  public static IPianoImpressionEvent providePianoImpressionEvent(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePianoImpressionEvent());
  }
}
