/*
 * Binds GetRemoteEventUseCase<EventArticleBlocModel> to the result of
 * HomeModule.providesGetEventArticleBlocUseCase applied to a GetEventArticleBlocUseCaseImpl. The
 * same generic GetRemoteEventUseCase interface is also bound with EventAccessModel as its type
 * argument, and the type argument is what keeps the two bindings apart.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.eventarticlebloc.model.EventArticleBlocModel;
import fr.telrobex.domain.eventarticlebloc.usecase.GetEventArticleBlocUseCaseImpl;
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase;

import javax.inject.Provider;

public final class HomeModule_ProvidesGetEventArticleBlocUseCaseFactory implements Factory<GetRemoteEventUseCase<EventArticleBlocModel>> {
    private final HomeModule module;

    /**
     * Only the provider is held here; its get() runs anew each time this factory's get() runs.
     */
    private final Provider<GetEventArticleBlocUseCaseImpl> implProvider;

    public HomeModule_ProvidesGetEventArticleBlocUseCaseFactory(HomeModule module,
            Provider<GetEventArticleBlocUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public GetRemoteEventUseCase<EventArticleBlocModel> get() {
        return providesGetEventArticleBlocUseCase(module, implProvider.get());
    }

    public static HomeModule_ProvidesGetEventArticleBlocUseCaseFactory create(HomeModule module,
            Provider<GetEventArticleBlocUseCaseImpl> implProvider) {
        return new HomeModule_ProvidesGetEventArticleBlocUseCaseFactory(module, implProvider);
    }

    public static GetRemoteEventUseCase<EventArticleBlocModel> providesGetEventArticleBlocUseCase(
            HomeModule instance, GetEventArticleBlocUseCaseImpl impl) {
        // checkNotNullFromProvides turns a null return from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesGetEventArticleBlocUseCase(impl));
    }
}
