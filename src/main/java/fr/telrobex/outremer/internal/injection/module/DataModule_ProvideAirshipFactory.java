/*
 * Factory for the push SDK's UAirship object. Every get calls DataModule.provideAirship again with
 * no graph inputs, and a null return throws instead of being injected.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideAirshipFactory implements Factory<UAirship> {
  private final DataModule module;

  public DataModule_ProvideAirshipFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public UAirship get() {
    return provideAirship(module);
  }

  public static DataModule_ProvideAirshipFactory create(DataModule module) {
    return new DataModule_ProvideAirshipFactory(module);
  }

  public static UAirship provideAirship(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirship());
  }
}
