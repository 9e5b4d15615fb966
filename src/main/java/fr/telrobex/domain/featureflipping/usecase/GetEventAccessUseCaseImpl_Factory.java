/*
 * Builds GetEventAccessUseCaseImpl objects from a RemoteEventRepository for
 * EventAccessWithExclusionModel and an IsFeatureEnableUseCase, each held behind its own provider.
 * Both providers are kept unresolved until get(), which fetches them and passes them to
 * newInstance(). A new use case is therefore constructed on every get() call.
 */
package fr.telrobex.domain.featureflipping.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.featureflipping.model.EventAccessWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;

import javax.inject.Provider;

public final class GetEventAccessUseCaseImpl_Factory implements Factory<GetEventAccessUseCaseImpl> {
  /**
   * Typed to EventAccessWithExclusionModel, so this needs a different repository binding from the
   * one used for event article blocs, even though the raw repository type is the same.
   */
  private final Provider<RemoteEventRepository<EventAccessWithExclusionModel>> eventAccessRepositoryProvider;

  private final Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public GetEventAccessUseCaseImpl_Factory(
      Provider<RemoteEventRepository<EventAccessWithExclusionModel>> eventAccessRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.eventAccessRepositoryProvider = eventAccessRepositoryProvider;
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public GetEventAccessUseCaseImpl get() {
    // The repository is resolved first, then the feature-enable use case, following Java's
    // left-to-right argument evaluation.
    return newInstance(eventAccessRepositoryProvider.get(), isFeatureEnableUseCaseProvider.get());
  }

  public static GetEventAccessUseCaseImpl_Factory create(
      Provider<RemoteEventRepository<EventAccessWithExclusionModel>> eventAccessRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new GetEventAccessUseCaseImpl_Factory(eventAccessRepositoryProvider, isFeatureEnableUseCaseProvider);
  }

  public static GetEventAccessUseCaseImpl newInstance(
      RemoteEventRepository<EventAccessWithExclusionModel> eventAccessRepository,
      IsFeatureEnableUseCase isFeatureEnableUseCase) {
    return new GetEventAccessUseCaseImpl(eventAccessRepository, isFeatureEnableUseCase);
  }
}
