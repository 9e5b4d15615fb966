/*
 * Supplies the FeatureExclusionRepository binding, which DataModule builds from a
 * RemoteConfigGateway and a CurrentTerritoryMapper. These are the same two inputs the
 * event-article-bloc factory uses. get() resolves the gateway first and then the mapper, and hands
 * them to the static method, which calls the module and rejects null. The factory caches nothing,
 * so each get() resolves both providers and calls the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;
import fr.telrobex.domain.featureflipping.repository.FeatureExclusionRepository;

import javax.inject.Provider;

public final class DataModule_ProvideFeatureExclusionRepositoryFactory implements Factory<FeatureExclusionRepository> {
  private final DataModule module;

  private final Provider<RemoteConfigGateway> remoteConfigGatewayProvider;

  private final Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider;

  public DataModule_ProvideFeatureExclusionRepositoryFactory(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider) {
    this.module = module;
    this.remoteConfigGatewayProvider = remoteConfigGatewayProvider;
    this.currentTerritoryMapperProvider = currentTerritoryMapperProvider;
  }

  @Override
  public FeatureExclusionRepository get() {
    // Argument order follows the static method's signature: gateway, then territory mapper.
    return provideFeatureExclusionRepository(module, remoteConfigGatewayProvider.get(), currentTerritoryMapperProvider.get());
  }

  public static DataModule_ProvideFeatureExclusionRepositoryFactory create(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider) {
    return new DataModule_ProvideFeatureExclusionRepositoryFactory(module, remoteConfigGatewayProvider, currentTerritoryMapperProvider);
  }

  public static FeatureExclusionRepository provideFeatureExclusionRepository(DataModule instance,
      RemoteConfigGateway remoteConfigGateway, CurrentTerritoryMapper currentTerritoryMapper) {
    // A null repository from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureExclusionRepository(remoteConfigGateway, currentTerritoryMapper));
  }
}
