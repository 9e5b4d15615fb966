/*
 * Exposes BuildConfigModule.provideIsDebug as a Factory. Each get calls the module through the
 * static provideIsDebug with no caching, so every request yields a new InjectedBoolean.
 * checkNotNullFromProvides turns a null return into an exception.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.utils.InjectedBoolean;

public final class BuildConfigModule_ProvideIsDebugFactory implements Factory<InjectedBoolean> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideIsDebugFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public InjectedBoolean get() {
    return provideIsDebug(module);
  }

  public static BuildConfigModule_ProvideIsDebugFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideIsDebugFactory(module);
  }

  public static InjectedBoolean provideIsDebug(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsDebug());
  }
}
