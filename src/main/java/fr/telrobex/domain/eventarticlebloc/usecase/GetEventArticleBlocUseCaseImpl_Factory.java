/*
 * Builds GetEventArticleBlocUseCaseImpl objects from two providers: a RemoteEventRepository for
 * EventArticleBlocWithExclusionModel and an IsFeatureEnableUseCase. The providers are only stored
 * when the factory is made. get() resolves both and hands them to newInstance(), which constructs
 * a new use case on every call. newInstance() can also be called directly with both dependencies
 * already in hand.
 */
package fr.telrobex.domain.eventarticlebloc.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocWithExclusionModel;
import fr.telrobex.domain.featureflipping.repository.RemoteEventRepository;
import fr.telrobex.domain.featureflipping.usecase.IsFeatureEnableUseCase;

import javax.inject.Provider;

public final class GetEventArticleBlocUseCaseImpl_Factory implements Factory<GetEventArticleBlocUseCaseImpl> {
  /**
   * The provider is declared with the full parameterized type. It therefore needs a binding for
   * RemoteEventRepository of EventArticleBlocWithExclusionModel, and a repository bound for
   * another model type does not satisfy it.
   */
  private final Provider<RemoteEventRepository<EventArticleBlocWithExclusionModel>> eventArticleBlocRepositoryProvider;

  private final Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider;

  public GetEventArticleBlocUseCaseImpl_Factory(
      Provider<RemoteEventRepository<EventArticleBlocWithExclusionModel>> eventArticleBlocRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    this.eventArticleBlocRepositoryProvider = eventArticleBlocRepositoryProvider;
    this.isFeatureEnableUseCaseProvider = isFeatureEnableUseCaseProvider;
  }

  @Override
  public GetEventArticleBlocUseCaseImpl get() {
    // The repository provider is resolved before the feature-enable provider, because Java
    // evaluates arguments left to right.
    return newInstance(eventArticleBlocRepositoryProvider.get(), isFeatureEnableUseCaseProvider.get());
  }

  public static GetEventArticleBlocUseCaseImpl_Factory create(
      Provider<RemoteEventRepository<EventArticleBlocWithExclusionModel>> eventArticleBlocRepositoryProvider,
      Provider<IsFeatureEnableUseCase> isFeatureEnableUseCaseProvider) {
    return new GetEventArticleBlocUseCaseImpl_Factory(eventArticleBlocRepositoryProvider, isFeatureEnableUseCaseProvider);
  }

  public static GetEventArticleBlocUseCaseImpl newInstance(
      RemoteEventRepository<EventArticleBlocWithExclusionModel> eventArticleBlocRepository,
      IsFeatureEnableUseCase isFeatureEnableUseCase) {
    return new GetEventArticleBlocUseCaseImpl(eventArticleBlocRepository, isFeatureEnableUseCase);
  }
}
