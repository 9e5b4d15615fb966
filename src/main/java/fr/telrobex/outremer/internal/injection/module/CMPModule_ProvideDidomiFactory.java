/*
 * Factory for the consent SDK binding: each get calls CMPModule.provideDidomi again and throws if
 * it returns null. Whether callers share one instance depends on Didomi.getInstance, not on this
 * class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.Didomi;

public final class CMPModule_ProvideDidomiFactory implements Factory<Didomi> {
  private final CMPModule module;

  public CMPModule_ProvideDidomiFactory(CMPModule module) {
    this.module = module;
  }

  @Override
  public Didomi get() {
    return provideDidomi(module);
  }

  public static CMPModule_ProvideDidomiFactory create(CMPModule module) {
    return new CMPModule_ProvideDidomiFactory(module);
  }

  public static Didomi provideDidomi(CMPModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDidomi());
  }
}
