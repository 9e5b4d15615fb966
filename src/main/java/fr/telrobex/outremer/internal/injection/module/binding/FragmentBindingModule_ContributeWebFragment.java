/*
 * Registers an injector for WebFragment. A subcomponent installs WebModule, and its Factory is
 * entered in the class-keyed injector map under WebFragment.class, so dagger.android can build the
 * subcomponent for each injected fragment.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.WebModule;
import fr.telrobex.presentation.web.WebFragment;

 @Module(subcomponents = FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent.class)
 public abstract class FragmentBindingModule_ContributeWebFragment {

     private FragmentBindingModule_ContributeWebFragment() {
     }

     /**
      * WebModule's bindings are visible only here, combined with those inherited from the parent
      * component.
      */
     @Subcomponent(modules = {
             WebModule.class
     })
    public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebFragment> {

        }

    }

    @Binds
     @IntoMap
     @ClassKey(WebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebFragmentSubcomponent.Factory builder);
}
