/*
 * Dagger factory for EventAccessEntityMapper, whose only dependency is a CurrentTerritoryMapper
 * from this same package, hence no import. get() resolves that mapper and constructs a new
 * EventAccessEntityMapper through newInstance on every call.
 */
package fr.telrobex.data.remoteconfig.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EventAccessEntityMapper_Factory implements Factory<EventAccessEntityMapper> {
  private final Provider<CurrentTerritoryMapper> territoryMapperProvider;

  public EventAccessEntityMapper_Factory(Provider<CurrentTerritoryMapper> territoryMapperProvider) {
    this.territoryMapperProvider = territoryMapperProvider;
  }

  @Override
  public EventAccessEntityMapper get() {
    return newInstance(territoryMapperProvider.get());
  }

  public static EventAccessEntityMapper_Factory create(Provider<CurrentTerritoryMapper> territoryMapperProvider) {
    return new EventAccessEntityMapper_Factory(territoryMapperProvider);
  }

  /**
   * Usable without Dagger when a CurrentTerritoryMapper is already at hand.
   */
  public static EventAccessEntityMapper newInstance(CurrentTerritoryMapper territoryMapper) {
    return new EventAccessEntityMapper(territoryMapper);
  }
}
