/*
 * Supplies the base URL string from the TVModule. get() delegates to the static method, which
 * throws NullPointerException if the module returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final TVModule module;

  public TVModule_ProvidesBaseUrlFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static TVModule_ProvidesBaseUrlFactory create(TVModule module) {
    return new TVModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(TVModule instance) {
    // The value comes wholly from the module, and nothing is cached here.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
