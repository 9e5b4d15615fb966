/*
 * Supplies the ViewModelProvider.Factory that RadioModule.provideRadioViewModelFactory builds from
 * a Provider<RadioViewModel>. The provider is forwarded as it is, so this get() constructs no
 * RadioViewModel itself.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.radio.RadioViewModel;

import javax.inject.Provider;

public final class RadioModule_ProvideRadioViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final RadioModule module;

    /**
     * Yields RadioViewModel instances; this class stores and forwards it without ever querying it.
     */
    private final Provider<RadioViewModel> radioWebViewProvider;

    public RadioModule_ProvideRadioViewModelFactoryFactory(RadioModule module,
            Provider<RadioViewModel> radioWebViewProvider) {
        this.module = module;
        this.radioWebViewProvider = radioWebViewProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The same Provider object goes to the module on each call, so every returned factory
        // draws its view models from one source.
        return provideRadioViewModelFactory(module, radioWebViewProvider);
    }

    public static RadioModule_ProvideRadioViewModelFactoryFactory create(RadioModule module,
            Provider<RadioViewModel> radioWebViewProvider) {
        return new RadioModule_ProvideRadioViewModelFactoryFactory(module, radioWebViewProvider);
    }

    public static ViewModelProvider.Factory provideRadioViewModelFactory(RadioModule instance,
            Provider<RadioViewModel> radioWebViewProvider) {
        // checkNotNullFromProvides rejects a null factory from the module with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRadioViewModelFactory(radioWebViewProvider));
    }
}
