/*
 * Supplies a String bound as the audio bearer token by calling
 * RadioModule.providesAudioMeansBearerToken on each get(); the value is not held in this class.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioModule_ProvidesAudioMeansBearerTokenFactory implements Factory<String> {
    private final RadioModule module;

    public RadioModule_ProvidesAudioMeansBearerTokenFactory(RadioModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesAudioMeansBearerToken(module);
    }

    public static RadioModule_ProvidesAudioMeansBearerTokenFactory create(RadioModule module) {
        return new RadioModule_ProvidesAudioMeansBearerTokenFactory(module);
    }

    public static String providesAudioMeansBearerToken(RadioModule instance) {
        // A null token from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesAudioMeansBearerToken());
    }
}
