/*
 * Supplies the String bound as the base URL by calling HomeModule.providesBaseUrl on every get(),
 * with no caching in this class; a null return makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesBaseUrlFactory implements Factory<String> {
    private final HomeModule module;

    public HomeModule_ProvidesBaseUrlFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesBaseUrl(module);
    }

    public static HomeModule_ProvidesBaseUrlFactory create(HomeModule module) {
        return new HomeModule_ProvidesBaseUrlFactory(module);
    }

    public static String providesBaseUrl(HomeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
    }
}
