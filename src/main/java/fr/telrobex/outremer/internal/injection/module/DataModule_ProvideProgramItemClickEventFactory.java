/*
 * Supplies IProgramItemClickEvent from the parameterless DataModule.provideProgramItemClickEvent
 * and rejects a null result; the module is the factory's only field.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IProgramItemClickEvent;

public final class DataModule_ProvideProgramItemClickEventFactory
    implements Factory<IProgramItemClickEvent> {
  private final DataModule module;

  public DataModule_ProvideProgramItemClickEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IProgramItemClickEvent get() {
    // Each request reruns the module method, so instance sharing between injection sites is
    // decided there or by a scope, not here.
    return provideProgramItemClickEvent(module);
  }

  public static DataModule_ProvideProgramItemClickEventFactory create(DataModule module) {
    return new DataModule_ProvideProgramItemClickEventFactory(module);
  }

  public static IProgramItemClickEvent provideProgramItemClickEvent(DataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideProgramItemClickEvent());
  }
}
