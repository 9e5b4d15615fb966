/*
 * Exposes MenuContentModule.providesHttpAccessPassword as an injectable String, calling the module
 * and checking for null on each get().
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuContentModule_ProvidesHttpAccessPasswordFactory implements Factory<String> {
  private final MenuContentModule module;

  public MenuContentModule_ProvidesHttpAccessPasswordFactory(MenuContentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessPassword(module);
  }

  public static MenuContentModule_ProvidesHttpAccessPasswordFactory create(
      MenuContentModule module) {
    return new MenuContentModule_ProvidesHttpAccessPasswordFactory(module);
  }

  public static String providesHttpAccessPassword(MenuContentModule module) {
    // The module method is called on every request. If it returns null, a NullPointerException is
    // thrown here instead of an empty value being passed on.
    return Preconditions.checkNotNullFromProvides(module.providesHttpAccessPassword());
  }
}
