/*
 * Supplies a RemoteEventRepository parameterised with EventAccessWithExclusionModel, which
 * DataModule builds from a RemoteConfigGateway and an EventAccessEntityMapper. get() pulls one
 * instance from each provider in that order and hands both to the static
 * provideEventAccessRepository, which calls the module and rejects a null result. The constructor
 * and create() only store the module and the two providers. Nothing is cached, so repeated get()
 * calls repeat every lookup.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.remoteconfig.gateway.RemoteConfigGateway;
import fr.telrobex.data.remoteconfig.mapper.EventAccessEntityMapper;
import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;

import javax.inject.Provider;

/**
 * The full parameterised type is the key this factory satisfies, so it answers only requests for
 * RemoteEventRepository of EventAccessWithExclusionModel.
 */
public final class DataModule_ProvideEventAccessRepositoryFactory implements Factory<RemoteEventRepository<EventAccessWithExclusionModel>> {
  private final DataModule module;

  private final Provider<RemoteConfigGateway> remoteConfigGatewayProvider;

  private final Provider<EventAccessEntityMapper> eventAccessEntityMapperProvider;

  public DataModule_ProvideEventAccessRepositoryFactory(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<EventAccessEntityMapper> eventAccessEntityMapperProvider) {
    this.module = module;
    this.remoteConfigGatewayProvider = remoteConfigGatewayProvider;
    this.eventAccessEntityMapperProvider = eventAccessEntityMapperProvider;
  }

  @Override
  public RemoteEventRepository<EventAccessWithExclusionModel> get() {
    // Provider order here must match the parameter order of the static method: gateway first, then
    // mapper.
    return provideEventAccessRepository(module, remoteConfigGatewayProvider.get(), eventAccessEntityMapperProvider.get());
  }

  public static DataModule_ProvideEventAccessRepositoryFactory create(DataModule module,
      Provider<RemoteConfigGateway> remoteConfigGatewayProvider,
      Provider<EventAccessEntityMapper> eventAccessEntityMapperProvider) {
    return new DataModule_ProvideEventAccessRepositoryFactory(module, remoteConfigGatewayProvider, eventAccessEntityMapperProvider);
  }

  public static RemoteEventRepository<EventAccessWithExclusionModel> provideEventAccessRepository(
      DataModule instance, RemoteConfigGateway remoteConfigGateway,
      EventAccessEntityMapper eventAccessEntityMapper) {
    // A null repository from the module causes NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideEventAccessRepository(remoteConfigGateway, eventAccessEntityMapper));
  }
}
