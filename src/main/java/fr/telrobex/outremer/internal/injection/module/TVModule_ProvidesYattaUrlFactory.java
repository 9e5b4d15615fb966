/*
 * Supplies a String through the Factory interface by asking a TVModule for providesYattaUrl on
 * each get() call, and turns a null result into a NullPointerException through Dagger's
 * Preconditions.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVModule_ProvidesYattaUrlFactory implements Factory<String> {
  private final TVModule module;

  public TVModule_ProvidesYattaUrlFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesYattaUrl(module);
  }

  public static TVModule_ProvidesYattaUrlFactory create(TVModule module) {
    return new TVModule_ProvidesYattaUrlFactory(module);
  }

  public static String providesYattaUrl(TVModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesYattaUrl());
  }
}
