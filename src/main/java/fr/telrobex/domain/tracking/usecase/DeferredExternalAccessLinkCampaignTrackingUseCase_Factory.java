/*
 * Assembles a DeferredExternalAccessLinkCampaignTrackingUseCase from a TrackingRepository and a
 * MarketingEmailMapper, both obtained through Providers. get() resolves both providers at request
 * time and hands them to newInstance, which callers can also use directly when they already hold
 * the two dependencies.
 */
package fr.telrobex.domain.tracking.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.repository.TrackingRepository;
import fr.telrobex.domain.tracking.mapper.MarketingEmailMapper;

import javax.inject.Provider;

public final class DeferredExternalAccessLinkCampaignTrackingUseCase_Factory implements Factory<DeferredExternalAccessLinkCampaignTrackingUseCase> {
  private final Provider<TrackingRepository> repositoryProvider;

  private final Provider<MarketingEmailMapper> marketingEmailMapperProvider;

  public DeferredExternalAccessLinkCampaignTrackingUseCase_Factory(
      Provider<TrackingRepository> repositoryProvider,
      Provider<MarketingEmailMapper> marketingEmailMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.marketingEmailMapperProvider = marketingEmailMapperProvider;
  }

  @Override
  public DeferredExternalAccessLinkCampaignTrackingUseCase get() {
    // The repository is resolved before the mapper, and each get() yields a fresh use case.
    // Whether the dependencies themselves are new depends on how the providers are bound.
    return newInstance(repositoryProvider.get(), marketingEmailMapperProvider.get());
  }

  public static DeferredExternalAccessLinkCampaignTrackingUseCase_Factory create(
      Provider<TrackingRepository> repositoryProvider,
      Provider<MarketingEmailMapper> marketingEmailMapperProvider) {
    // create() keeps the providers unresolved, so no dependency is built until get() runs.
    return new DeferredExternalAccessLinkCampaignTrackingUseCase_Factory(repositoryProvider, marketingEmailMapperProvider);
  }

  public static DeferredExternalAccessLinkCampaignTrackingUseCase newInstance(
      TrackingRepository repository, MarketingEmailMapper marketingEmailMapper) {
    return new DeferredExternalAccessLinkCampaignTrackingUseCase(repository, marketingEmailMapper);
  }
}
