/*
 * Registers an injector for TvFragment. A subcomponent installs TVModule, and the @Binds method
 * adds its Factory to the class-keyed injector map under TvFragment.class, which dagger.android
 * searches when the fragment is injected.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.TVModule;
import fr.telrobex.presentation.tv.TvFragment;

 @Module(subcomponents = FragmentBindingModule_ContributeTvFragment.TvFragmentSubcomponent.class)
 public abstract class FragmentBindingModule_ContributeTvFragment {

     private FragmentBindingModule_ContributeTvFragment() {
     }

     @Subcomponent(modules = {
             TVModule.class
     })
    public interface TvFragmentSubcomponent extends AndroidInjector<TvFragment> {

        // Dagger implements this Factory. Its inherited create method takes the TvFragment
        // instance and returns the subcomponent that injects it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TvFragment> {

        }

    }

    @Binds
     @IntoMap
     @ClassKey(TvFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvFragmentSubcomponent.Factory builder);
}
