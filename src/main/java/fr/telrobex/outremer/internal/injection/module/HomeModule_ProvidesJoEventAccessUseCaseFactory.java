/*
 * Supplies JoEventAccessUseCase from HomeModule.providesJoEventAccessUseCase, fed with a
 * JoEventAccessUseCaseImpl taken from implProvider on every get(). The static provider method can
 * be called without a factory instance when the module and the impl are already at hand.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCase;
import fr.telrobex.domain.jofeatureflip.usecase.JoEventAccessUseCaseImpl;

import javax.inject.Provider;

public final class HomeModule_ProvidesJoEventAccessUseCaseFactory implements Factory<JoEventAccessUseCase> {
    private final HomeModule module;

    /**
     * Only the provider is stored; the impl is requested lazily in get().
     */
    private final Provider<JoEventAccessUseCaseImpl> implProvider;

    public HomeModule_ProvidesJoEventAccessUseCaseFactory(HomeModule module,
            Provider<JoEventAccessUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public JoEventAccessUseCase get() {
        return providesJoEventAccessUseCase(module, implProvider.get());
    }

    public static HomeModule_ProvidesJoEventAccessUseCaseFactory create(HomeModule module,
            Provider<JoEventAccessUseCaseImpl> implProvider) {
        return new HomeModule_ProvidesJoEventAccessUseCaseFactory(module, implProvider);
    }

    public static JoEventAccessUseCase providesJoEventAccessUseCase(HomeModule instance,
            JoEventAccessUseCaseImpl impl) {
        // The module's return value is checked for null, and a null raises NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.providesJoEventAccessUseCase(impl));
    }
}
