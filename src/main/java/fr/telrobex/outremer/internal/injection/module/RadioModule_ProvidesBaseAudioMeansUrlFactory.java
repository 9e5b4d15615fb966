/*
 * Supplies a String bound as the audio base URL from RadioModule.providesBaseAudioMeansUrl. The
 * value is fetched afresh on every get(), since the class stores nothing but the module.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioModule_ProvidesBaseAudioMeansUrlFactory implements Factory<String> {
    private final RadioModule module;

    public RadioModule_ProvidesBaseAudioMeansUrlFactory(RadioModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesBaseAudioMeansUrl(module);
    }

    public static RadioModule_ProvidesBaseAudioMeansUrlFactory create(RadioModule module) {
        return new RadioModule_ProvidesBaseAudioMeansUrlFactory(module);
    }

    public static String providesBaseAudioMeansUrl(RadioModule instance) {
        // A null from the module is turned into NullPointerException by checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.providesBaseAudioMeansUrl());
    }
}
