/*
 * Produces the GetJoArticlesUseCase binding for Dagger from a GetJoArticlesUseCaseImpl that is
 * resolved through implProvider and handed to HomeModule. The constructor or create stores the
 * module and provider. get() resolves the implementation and calls the static helper, which throws
 * a NullPointerException if the module returns null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCase;
import fr.telrobex.domain.articles.usecase.headline.GetJoArticlesUseCaseImpl;

import javax.inject.Provider;

public final class HomeModule_ProvideGetJoArticlesUseCaseFactory implements Factory<GetJoArticlesUseCase> {
  private final HomeModule module;

  private final Provider<GetJoArticlesUseCaseImpl> implProvider;

  public HomeModule_ProvideGetJoArticlesUseCaseFactory(HomeModule module,
      Provider<GetJoArticlesUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetJoArticlesUseCase get() {
    // Each call resolves implProvider anew; this factory keeps no instance between calls.
    return provideGetJoArticlesUseCase(module, implProvider.get());
  }

  public static HomeModule_ProvideGetJoArticlesUseCaseFactory create(HomeModule module,
      Provider<GetJoArticlesUseCaseImpl> implProvider) {
    return new HomeModule_ProvideGetJoArticlesUseCaseFactory(module, implProvider);
  }

  public static GetJoArticlesUseCase provideGetJoArticlesUseCase(HomeModule instance,
      GetJoArticlesUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetJoArticlesUseCase(impl));
  }
}
