/*
 * Exposes the String from WebModule.providesBaseUrl as an injectable binding. The module is
 * queried on every get(), and a null result raises a NullPointerException instead of being
 * injected.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final WebModule module;

  public WebModule_ProvidesBaseUrlFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static WebModule_ProvidesBaseUrlFactory create(WebModule module) {
    return new WebModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(WebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
