/*
 * Exposes the String from WebModule.providesHttpAccessUser as an injectable binding. Each get()
 * reads it from the module without holding it, and checkNotNullFromProvides turns a null result
 * into a NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvidesHttpAccessUserFactory implements Factory<String> {
  private final WebModule module;

  public WebModule_ProvidesHttpAccessUserFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessUser(module);
  }

  public static WebModule_ProvidesHttpAccessUserFactory create(WebModule module) {
    return new WebModule_ProvidesHttpAccessUserFactory(module);
  }

  public static String providesHttpAccessUser(WebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpAccessUser());
  }
}
