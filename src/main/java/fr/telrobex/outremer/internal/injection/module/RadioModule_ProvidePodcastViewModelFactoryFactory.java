/*
 * Supplies the ViewModelProvider.Factory that RadioModule.providePodcastViewModelFactory builds
 * from a Provider<PodcastViewModel>. Unlike the use-case factories, this one passes the provider
 * itself rather than an instance. No PodcastViewModel is created when get() runs here, and the
 * module method and the object it returns decide when the provider is called.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel;

import javax.inject.Provider;

public final class RadioModule_ProvidePodcastViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final RadioModule module;

    private final Provider<PodcastViewModel> viewModelProvider;

    public RadioModule_ProvidePodcastViewModelFactoryFactory(RadioModule module,
            Provider<PodcastViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // viewModelProvider goes to the module without a get() call on it, unlike the providers in
        // the use-case factories.
        return providePodcastViewModelFactory(module, viewModelProvider);
    }

    public static RadioModule_ProvidePodcastViewModelFactoryFactory create(RadioModule module,
            Provider<PodcastViewModel> viewModelProvider) {
        return new RadioModule_ProvidePodcastViewModelFactoryFactory(module, viewModelProvider);
    }

    public static ViewModelProvider.Factory providePodcastViewModelFactory(RadioModule instance,
            Provider<PodcastViewModel> viewModelProvider) {
        // A null factory from the module leads to NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePodcastViewModelFactory(viewModelProvider));
    }
}
