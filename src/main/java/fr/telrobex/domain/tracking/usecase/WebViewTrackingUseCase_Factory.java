/*
 * Produces WebViewTrackingUseCase instances from a CompletableTransformer and a
 * TrackingRepository, the same pair of inputs that TrackingUseCase_Factory takes. The providers
 * stay unresolved until get() calls them, so building this factory creates neither dependency.
 */
package fr.telrobex.domain.tracking.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.commons.CompletableTransformer;
import fr.telrobex.domain.repository.TrackingRepository;

import javax.inject.Provider;

public final class WebViewTrackingUseCase_Factory implements Factory<WebViewTrackingUseCase> {
  private final Provider<CompletableTransformer> completableTransformerProvider;

  private final Provider<TrackingRepository> repositoryProvider;

  public WebViewTrackingUseCase_Factory(
      Provider<CompletableTransformer> completableTransformerProvider,
      Provider<TrackingRepository> repositoryProvider) {
    this.completableTransformerProvider = completableTransformerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewTrackingUseCase get() {
    // Every call resolves both providers again and wraps the results in a new use case instead of
    // returning a cached one.
    return newInstance(completableTransformerProvider.get(), repositoryProvider.get());
  }

  public static WebViewTrackingUseCase_Factory create(
      Provider<CompletableTransformer> completableTransformerProvider,
      Provider<TrackingRepository> repositoryProvider) {
    return new WebViewTrackingUseCase_Factory(completableTransformerProvider, repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and want to skip the
   * providers.
   */
  public static WebViewTrackingUseCase newInstance(CompletableTransformer completableTransformer,
      TrackingRepository repository) {
    return new WebViewTrackingUseCase(completableTransformer, repository);
  }
}
