/*
 * Exposes MenuContentModule.providesIsDebug as an injectable Boolean.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;

public final class MenuContentModule_ProvidesIsDebugFactory implements Factory<Boolean> {
  private final MenuContentModule module;

  public MenuContentModule_ProvidesIsDebugFactory(MenuContentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesIsDebug(module);
  }

  public static MenuContentModule_ProvidesIsDebugFactory create(MenuContentModule module) {
    return new MenuContentModule_ProvidesIsDebugFactory(module);
  }

  /**
   * The return type is primitive boolean, so no null check is needed. get() boxes the result into
   * a Boolean.
   */
  public static boolean providesIsDebug(MenuContentModule module) {
    return module.providesIsDebug();
  }
}
