/*
 * Builds GetJoArticlesUseCaseImpl objects from two dependencies, a JoArticlesFeatureFlipUseCase
 * and a CategoryArticlesRepository, each behind its own provider. Creating the factory only
 * records the providers. get() resolves both and passes them to newInstance(), producing a new use
 * case per call. The constructor, create() and newInstance() all take the feature-flip dependency
 * first and the repository second, matching the use-case constructor.
 */
package fr.telrobex.domain.articles.usecase.headline;

import dagger.internal.Factory;

import fr.telrobex.domain.articles.repository.category.CategoryArticlesRepository;
import fr.telrobex.domain.jofeatureflip.usecase.JoArticlesFeatureFlipUseCase;

import javax.inject.Provider;

public final class GetJoArticlesUseCaseImpl_Factory implements Factory<GetJoArticlesUseCaseImpl> {
  private final Provider<JoArticlesFeatureFlipUseCase> featureFlipUseCaseProvider;

  private final Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider;

  public GetJoArticlesUseCaseImpl_Factory(
      Provider<JoArticlesFeatureFlipUseCase> featureFlipUseCaseProvider,
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    this.featureFlipUseCaseProvider = featureFlipUseCaseProvider;
    this.categoryArticlesRepositoryProvider = categoryArticlesRepositoryProvider;
  }

  @Override
  public GetJoArticlesUseCaseImpl get() {
    // Arguments are evaluated left to right, so the feature-flip provider is resolved before the
    // repository provider on each call.
    return newInstance(
        featureFlipUseCaseProvider.get(), categoryArticlesRepositoryProvider.get());
  }

  public static GetJoArticlesUseCaseImpl_Factory create(
      Provider<JoArticlesFeatureFlipUseCase> featureFlipUseCaseProvider,
      Provider<CategoryArticlesRepository> categoryArticlesRepositoryProvider) {
    return new GetJoArticlesUseCaseImpl_Factory(
        featureFlipUseCaseProvider, categoryArticlesRepositoryProvider);
  }

  public static GetJoArticlesUseCaseImpl newInstance(
      JoArticlesFeatureFlipUseCase featureFlipUseCase,
      CategoryArticlesRepository categoryArticlesRepository) {
    return new GetJoArticlesUseCaseImpl(featureFlipUseCase, categoryArticlesRepository);
  }
}
