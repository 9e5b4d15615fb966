/*
 * Supplies IWebViewClickEvent straight from DataModule.provideWebViewClickEvent, which takes no
 * dependencies, so the factory holds only the module.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.events.IWebViewClickEvent;

public final class DataModule_ProvideWebViewClickEventFactory implements Factory<IWebViewClickEvent> {
  private final DataModule module;

  public DataModule_ProvideWebViewClickEventFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IWebViewClickEvent get() {
    // The module method is invoked anew on each call.
    return provideWebViewClickEvent(module);
  }

  public static DataModule_ProvideWebViewClickEventFactory create(DataModule module) {
    return new DataModule_ProvideWebViewClickEventFactory(module);
  }

  public static IWebViewClickEvent provideWebViewClickEvent(DataModule module) {
    // A null return from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewClickEvent());
  }
}
