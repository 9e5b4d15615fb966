/*
 * Supplies the base URL string from MonEspaceModule.providesBaseUrl to Dagger, calling the module
 * again on every get.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonEspaceModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final MonEspaceModule module;

  public MonEspaceModule_ProvidesBaseUrlFactory(MonEspaceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static MonEspaceModule_ProvidesBaseUrlFactory create(MonEspaceModule module) {
    return new MonEspaceModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(MonEspaceModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
