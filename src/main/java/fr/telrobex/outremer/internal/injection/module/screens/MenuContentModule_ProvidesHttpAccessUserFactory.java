/*
 * Exposes MenuContentModule.providesHttpAccessUser as an injectable String, calling the module and
 * checking for null each time get() is called.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuContentModule_ProvidesHttpAccessUserFactory implements Factory<String> {
  private final MenuContentModule module;

  public MenuContentModule_ProvidesHttpAccessUserFactory(MenuContentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessUser(module);
  }

  public static MenuContentModule_ProvidesHttpAccessUserFactory create(MenuContentModule module) {
    return new MenuContentModule_ProvidesHttpAccessUserFactory(module);
  }

  public static String providesHttpAccessUser(MenuContentModule module) {
    // checkNotNullFromProvides makes a null user value fail here rather than in the code that
    // consumes it.
    return Preconditions.checkNotNullFromProvides(module.providesHttpAccessUser());
  }
}
