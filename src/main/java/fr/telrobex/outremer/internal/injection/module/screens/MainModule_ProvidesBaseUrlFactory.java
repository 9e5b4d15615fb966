/*
 * Exposes MainModule.providesBaseUrl as an injectable String, null-checked on each get().
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final MainModule module;

  public MainModule_ProvidesBaseUrlFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static MainModule_ProvidesBaseUrlFactory create(MainModule module) {
    return new MainModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(MainModule module) {
    // A null URL from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesBaseUrl());
  }
}
