/*
 * Supplies PodcastEpisodeItemFactory from RadioModule.providePodcastEpisodeItemFactory, which
 * takes no arguments, so this factory needs only the module.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.radio.podcast.viewelement.factory.PodcastEpisodeItemFactory;

public final class RadioModule_ProvidePodcastEpisodeItemFactoryFactory implements Factory<PodcastEpisodeItemFactory> {
    /**
     * The module is the sole input; this factory has no provider fields.
     */
    private final RadioModule module;

    public RadioModule_ProvidePodcastEpisodeItemFactoryFactory(RadioModule module) {
        this.module = module;
    }

    @Override
    public PodcastEpisodeItemFactory get() {
        return providePodcastEpisodeItemFactory(module);
    }

    public static RadioModule_ProvidePodcastEpisodeItemFactoryFactory create(RadioModule module) {
        return new RadioModule_ProvidePodcastEpisodeItemFactoryFactory(module);
    }

    public static PodcastEpisodeItemFactory providePodcastEpisodeItemFactory(RadioModule instance) {
        // The module method is called on every get() with no caching here; a null return makes
        // checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePodcastEpisodeItemFactory());
    }
}
