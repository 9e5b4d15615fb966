/*
 * Supplies the TVModule's debug flag to the injection graph as a boxed Boolean.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;

public final class TVModule_ProvidesIsDebugFactory implements Factory<Boolean> {
  private final TVModule module;

  public TVModule_ProvidesIsDebugFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesIsDebug(module);
  }

  public static TVModule_ProvidesIsDebugFactory create(TVModule module) {
    return new TVModule_ProvidesIsDebugFactory(module);
  }

  public static boolean providesIsDebug(TVModule instance) {
    // Unlike the String factories there is no null check, because the module's value comes back as
    // a primitive boolean, which get() autoboxes.
    return instance.providesIsDebug();
  }
}
