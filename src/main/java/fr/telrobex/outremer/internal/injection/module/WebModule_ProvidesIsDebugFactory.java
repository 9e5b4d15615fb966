/*
 * Exposes WebModule.providesIsDebug as a Boolean binding. The static helper returns a primitive
 * boolean, which get() autoboxes.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;

public final class WebModule_ProvidesIsDebugFactory implements Factory<Boolean> {
  private final WebModule module;

  public WebModule_ProvidesIsDebugFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesIsDebug(module);
  }

  public static WebModule_ProvidesIsDebugFactory create(WebModule module) {
    return new WebModule_ProvidesIsDebugFactory(module);
  }

  /**
   * No null check is applied here, unlike the String factories, because a primitive boolean cannot
   * be null.
   */
  public static boolean providesIsDebug(WebModule instance) {
    return instance.providesIsDebug();
  }
}
