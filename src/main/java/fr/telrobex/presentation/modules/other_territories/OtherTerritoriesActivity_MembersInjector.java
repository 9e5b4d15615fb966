/*
 * Injects the two fields an OtherTerritoriesActivity needs: the Android injector held by its
 * DaggerAppCompatActivity base, then the activity's own ViewModel factory. The injector stores
 * only the providers. Each injectMembers call asks them for values at that moment, so whether
 * those values are shared or fresh depends on how the graph binds them.
 */
package fr.telrobex.presentation.modules.other_territories;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OtherTerritoriesActivity_MembersInjector implements MembersInjector<OtherTerritoriesActivity> {
    /**
     * Held as providers rather than values so that lookup is deferred until the activity is
     * injected.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OtherTerritoriesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<OtherTerritoriesActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new OtherTerritoriesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(OtherTerritoriesActivity instance) {
        // The base-class field is set before the activity's own field, and each provider's get
        // runs exactly once per injection.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity.viewModelFactory")
    public static void injectViewModelFactory(OtherTerritoriesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
