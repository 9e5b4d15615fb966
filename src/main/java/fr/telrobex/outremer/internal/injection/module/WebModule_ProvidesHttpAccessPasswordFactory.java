/*
 * Exposes the String from WebModule.providesHttpAccessPassword as an injectable binding. The value
 * is not kept in a field here: each get() reads it from the module again, and a null result fails
 * with a NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvidesHttpAccessPasswordFactory implements Factory<String> {
  private final WebModule module;

  public WebModule_ProvidesHttpAccessPasswordFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessPassword(module);
  }

  public static WebModule_ProvidesHttpAccessPasswordFactory create(WebModule module) {
    return new WebModule_ProvidesHttpAccessPasswordFactory(module);
  }

  public static String providesHttpAccessPassword(WebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpAccessPassword());
  }
}
