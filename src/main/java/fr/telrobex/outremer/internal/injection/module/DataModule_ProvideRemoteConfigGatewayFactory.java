/*
 * Builds a RemoteConfigGateway for Dagger by passing a FirebaseRemoteConfig to
 * DataModule.provideRemoteConfigGateway. get() resolves the FirebaseRemoteConfig provider and
 * forwards to the static provideRemoteConfigGateway, which runs the module method and refuses a
 * null gateway.
 */
package fr.telrobex.outremer.internal.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteConfigGatewayFactory
    implements Factory<RemoteConfigGateway> {
  private final DataModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public DataModule_ProvideRemoteConfigGatewayFactory(
      DataModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigGateway get() {
    // The FirebaseRemoteConfig is requested on each call; nothing here holds on to it or to the
    // gateway between calls.
    return provideRemoteConfigGateway(module, remoteConfigProvider.get());
  }

  public static DataModule_ProvideRemoteConfigGatewayFactory create(
      DataModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new DataModule_ProvideRemoteConfigGatewayFactory(module, remoteConfigProvider);
  }

  public static RemoteConfigGateway provideRemoteConfigGateway(
      DataModule instance, FirebaseRemoteConfig remoteConfig) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRemoteConfigGateway(remoteConfig));
  }
}
