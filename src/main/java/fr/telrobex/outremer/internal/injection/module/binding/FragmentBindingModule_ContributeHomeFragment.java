/*
 * Registers an injector for HomeFragment. A subcomponent installs HomeModule, and its Factory is
 * added to the class-keyed injector map under HomeFragment.class, so dagger.android can create the
 * subcomponent when the fragment is injected.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.HomeModule;
import fr.telrobex.presentation.home.HomeFragment;

@Module(subcomponents = FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ContributeHomeFragment {

    private FragmentBindingModule_ContributeHomeFragment() {
    }

    /**
     * HomeModule's bindings are visible only inside this subcomponent, along with whatever its
     * parent component exposes.
     */
    @Subcomponent(modules = {
            HomeModule.class
    })
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {

        }

    }

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);
}
