/*
 * Supplies the version name string from MonEspaceModule.providesVersionName to Dagger, asking the
 * module again on each get.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonEspaceModule_ProvidesVersionNameFactory implements Factory<String> {
  private final MonEspaceModule module;

  public MonEspaceModule_ProvidesVersionNameFactory(MonEspaceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesVersionName(module);
  }

  public static MonEspaceModule_ProvidesVersionNameFactory create(MonEspaceModule module) {
    return new MonEspaceModule_ProvidesVersionNameFactory(module);
  }

  public static String providesVersionName(MonEspaceModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers only ever receive a non-null string.
    return Preconditions.checkNotNullFromProvides(instance.providesVersionName());
  }
}
