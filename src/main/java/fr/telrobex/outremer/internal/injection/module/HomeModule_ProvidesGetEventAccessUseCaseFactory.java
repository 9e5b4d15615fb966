/*
 * Binds the generic GetRemoteEventUseCase<EventAccessModel> type to whatever
 * HomeModule.providesGetEventAccessUseCase returns for a GetEventAccessUseCaseImpl. get() resolves
 * the impl from implProvider and passes it through the static helper. The static create method and
 * callers outside this class can use that helper directly.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.featureflipping.model.EventAccessModel;
import fr.telrobex.domain.featureflipping.usecase.GetEventAccessUseCaseImpl;
import fr.telrobex.domain.featureflipping.usecase.GetRemoteEventUseCase;

import javax.inject.Provider;

public final class HomeModule_ProvidesGetEventAccessUseCaseFactory implements Factory<GetRemoteEventUseCase<EventAccessModel>> {
    private final HomeModule module;

    private final Provider<GetEventAccessUseCaseImpl> implProvider;

    public HomeModule_ProvidesGetEventAccessUseCaseFactory(HomeModule module,
            Provider<GetEventAccessUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public GetRemoteEventUseCase<EventAccessModel> get() {
        // On every get(), the impl is requested from its provider before the module method runs.
        return providesGetEventAccessUseCase(module, implProvider.get());
    }

    public static HomeModule_ProvidesGetEventAccessUseCaseFactory create(HomeModule module,
            Provider<GetEventAccessUseCaseImpl> implProvider) {
        return new HomeModule_ProvidesGetEventAccessUseCaseFactory(module, implProvider);
    }

    public static GetRemoteEventUseCase<EventAccessModel> providesGetEventAccessUseCase(
            HomeModule instance, GetEventAccessUseCaseImpl impl) {
        // A null from the module method raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesGetEventAccessUseCase(impl));
    }
}
