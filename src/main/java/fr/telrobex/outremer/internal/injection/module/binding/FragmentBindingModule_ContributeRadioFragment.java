/*
 * Registers an injector for RadioFragment. The subcomponent pulls in RadioModule, and its Factory
 * is put into the class-keyed injector map under RadioFragment.class, so dagger.android can create
 * it and inject the fragment.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.RadioModule;
import fr.telrobex.presentation.radio.RadioFragment;

 @Module(subcomponents = FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent.class)
 public abstract class FragmentBindingModule_ContributeRadioFragment {

     private FragmentBindingModule_ContributeRadioFragment() {
     }

     @Subcomponent(modules = {
             RadioModule.class
     })
    public interface RadioFragmentSubcomponent extends AndroidInjector<RadioFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RadioFragment> {

        }

    }

    /**
     * Binding to the wildcard factory type lets this entry sit in the same map as the activity and
     * service entries. A second entry under the same key would make Dagger reject the map.
     */
    @Binds
     @IntoMap
     @ClassKey(RadioFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RadioFragmentSubcomponent.Factory builder);
}
