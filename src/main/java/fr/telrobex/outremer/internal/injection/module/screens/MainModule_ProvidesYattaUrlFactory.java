/*
 * Exposes MainModule.providesYattaUrl as an injectable String, checked for null on every request.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesYattaUrlFactory implements Factory<String> {
  private final MainModule module;

  public MainModule_ProvidesYattaUrlFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesYattaUrl(module);
  }

  public static MainModule_ProvidesYattaUrlFactory create(MainModule module) {
    return new MainModule_ProvidesYattaUrlFactory(module);
  }

  public static String providesYattaUrl(MainModule module) {
    // checkNotNullFromProvides makes a null value fail at injection time rather than reach its
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.providesYattaUrl());
  }
}
