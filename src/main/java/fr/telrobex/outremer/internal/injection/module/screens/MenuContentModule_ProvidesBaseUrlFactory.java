/*
 * Exposes MenuContentModule.providesBaseUrl as an injectable String. It is a separate binding from
 * MainModule's URL, and each get() rechecks it for null.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuContentModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final MenuContentModule module;

  public MenuContentModule_ProvidesBaseUrlFactory(MenuContentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static MenuContentModule_ProvidesBaseUrlFactory create(MenuContentModule module) {
    return new MenuContentModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(MenuContentModule module) {
    // A null return from the module is turned into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(module.providesBaseUrl());
  }
}
