/*
 * Supplies a RemoteEventRepository parameterised with EventArticleBlocWithExclusionModel, built by
 * DataModule from a RemoteConfigGateway and a CurrentTerritoryMapper. get() resolves the gateway
 * and then the mapper from their providers and delegates to the static method, which does the
 * module call and the null check. The factory keeps no result, so each get() repeats both lookups
 * and builds through the module again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;
import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;
import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;

import javax.inject.Provider;

/**
 * It shares the RemoteEventRepository interface with the event-access binding, but the differing
 * type argument keeps the two bindings apart.
 */
public final class DataModule_ProvideEventArticleBlocRepositoryFactory implements Factory<RemoteEventRepository<EventArticleBlocWithExclusionModel>> {
  private final DataModule module;

  private final Provider<RemoteConfigGateway> remoteConfigGatewayProvider;

  private final Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider;

  public DataModule_ProvideEventArticleBlocRepositoryFactory(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider) {
    this.module = module;
    this.remoteConfigGatewayProvider = remoteConfigGatewayProvider;
    this.currentTerritoryMapperProvider = currentTerritoryMapperProvider;
  }

  @Override
  public RemoteEventRepository<EventArticleBlocWithExclusionModel> get() {
    // The gateway is resolved before the mapper, matching the argument order of
    // provideEventArticleBlocRepository.
    return provideEventArticleBlocRepository(module, remoteConfigGatewayProvider.get(), currentTerritoryMapperProvider.get());
  }

  public static DataModule_ProvideEventArticleBlocRepositoryFactory create(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<CurrentTerritoryMapper> currentTerritoryMapperProvider) {
    return new DataModule_ProvideEventArticleBlocRepositoryFactory(module, remoteConfigGatewayProvider, currentTerritoryMapperProvider);
  }

  public static RemoteEventRepository<EventArticleBlocWithExclusionModel> provideEventArticleBlocRepository(
      DataModule instance, RemoteConfigGateway remoteConfigGateway,
      CurrentTerritoryMapper currentTerritoryMapper) {
    // Throws NullPointerException when the module returns null, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEventArticleBlocRepository(remoteConfigGateway, currentTerritoryMapper));
  }
}
