/*
 * Registers an injector for AudioService. A subcomponent installs BuildConfigModule, and its
 * Factory is added to the class-keyed injector map under AudioService.class, so dagger.android can
 * inject the service's fields.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.BuildConfigModule;
import fr.telrobex.presentation.radio.playback.AudioService;

 @Module(subcomponents = ServiceBindingModule_AudioService.AudioServiceSubcomponent.class)
 public abstract class ServiceBindingModule_AudioService {

     private ServiceBindingModule_AudioService() {
     }

     /**
      * Only BuildConfigModule is installed here, so the service sees that module's bindings plus
      * those of the parent component.
      */
     @Subcomponent(modules = {
             BuildConfigModule.class
     })
    public interface AudioServiceSubcomponent extends AndroidInjector<AudioService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AudioService> {

        }

    }

    @Binds
     @IntoMap
     @ClassKey(AudioService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioServiceSubcomponent.Factory builder);
}
