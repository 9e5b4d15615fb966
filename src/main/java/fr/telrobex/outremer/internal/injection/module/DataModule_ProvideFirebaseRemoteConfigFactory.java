/*
 * Supplies the FirebaseRemoteConfig instance that DataModule returns from a no-argument method.
 * Each get() asks the module again, and this factory keeps no copy of its own.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final DataModule module;

  public DataModule_ProvideFirebaseRemoteConfigFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static DataModule_ProvideFirebaseRemoteConfigFactory create(DataModule module) {
    return new DataModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(DataModule instance) {
    // Throws NullPointerException when the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
