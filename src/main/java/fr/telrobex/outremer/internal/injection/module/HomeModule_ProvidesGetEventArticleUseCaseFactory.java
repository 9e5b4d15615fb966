/*
 * Supplies GetEventArticleUseCase by passing a GetEventArticleUseCaseImpl from implProvider to
 * HomeModule.providesGetEventArticleUseCase. get() delegates to the static helper, so both paths
 * apply the same non-null check.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCase;
import fr.telrobex.domain.articles.usecase.eventarticlebloc.GetEventArticleUseCaseImpl;

import javax.inject.Provider;

public final class HomeModule_ProvidesGetEventArticleUseCaseFactory implements Factory<GetEventArticleUseCase> {
    private final HomeModule module;

    /**
     * The provider is held rather than its value, so the impl is only requested when get() runs.
     */
    private final Provider<GetEventArticleUseCaseImpl> implProvider;

    public HomeModule_ProvidesGetEventArticleUseCaseFactory(HomeModule module,
            Provider<GetEventArticleUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public GetEventArticleUseCase get() {
        // The impl is fetched before the module is called; an exception thrown inside
        // implProvider.get() propagates from this get() unchanged.
        return providesGetEventArticleUseCase(module, implProvider.get());
    }

    public static HomeModule_ProvidesGetEventArticleUseCaseFactory create(HomeModule module,
            Provider<GetEventArticleUseCaseImpl> implProvider) {
        return new HomeModule_ProvidesGetEventArticleUseCaseFactory(module, implProvider);
    }

    public static GetEventArticleUseCase providesGetEventArticleUseCase(HomeModule instance,
            GetEventArticleUseCaseImpl impl) {
        // Throws NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesGetEventArticleUseCase(impl));
    }
}
