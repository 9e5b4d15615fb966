/*
 * Produces TrackingUseCase instances wired with a CompletableTransformer and a TrackingRepository.
 * The two providers are stored at construction and only queried in get(), which passes the results
 * to newInstance in constructor order.
 */
package fr.telrobex.domain.tracking.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.commons.CompletableTransformer;
import fr.telrobex.domain.repository.TrackingRepository;

import javax.inject.Provider;

public final class TrackingUseCase_Factory implements Factory<TrackingUseCase> {
  private final Provider<CompletableTransformer> completableTransformerProvider;

  private final Provider<TrackingRepository> repositoryProvider;

  public TrackingUseCase_Factory(Provider<CompletableTransformer> completableTransformerProvider,
      Provider<TrackingRepository> repositoryProvider) {
    this.completableTransformerProvider = completableTransformerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackingUseCase get() {
    // The transformer provider is queried first, then the repository, and each call constructs a
    // separate use case.
    return newInstance(completableTransformerProvider.get(), repositoryProvider.get());
  }

  public static TrackingUseCase_Factory create(
      Provider<CompletableTransformer> completableTransformerProvider,
      Provider<TrackingRepository> repositoryProvider) {
    return new TrackingUseCase_Factory(completableTransformerProvider, repositoryProvider);
  }

  /**
   * Argument order must match the TrackingUseCase constructor: transformer first, repository
   * second.
   */
  public static TrackingUseCase newInstance(CompletableTransformer completableTransformer,
      TrackingRepository repository) {
    return new TrackingUseCase(completableTransformer, repository);
  }
}
