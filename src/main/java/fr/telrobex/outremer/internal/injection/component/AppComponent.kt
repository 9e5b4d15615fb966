/*
 * Root dependency graph, created through Factory.create with the application object, which it then
 * fills through the inject method inherited from AndroidInjector. @Singleton bindings from the
 * listed modules live as long as the component instance, so a second component would hold its own
 * copies.
 */
package fr.telrobex.outremer.internal.injection.component

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.outremer.internal.injection.module.CMPModule
import fr.telrobex.outremer.internal.injection.module.DataModule
import fr.telrobex.outremer.internal.injection.module.TrackingModule
import fr.telrobex.outremer.internal.injection.module.UserDataModule
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule
import fr.telrobex.outremer.internal.injection.module.binding.ServiceBindingModule
import javax.inject.Singleton

/**
 * The application graph. The binding modules add one subcomponent per activity, fragment and
 * service; the application itself is the only instance handed in from outside.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        DataModule::class,
        UserDataModule::class,
        CMPModule::class,
        TrackingModule::class,
        ActivityBindingModule::class,
        FragmentBindingModule::class,
        ServiceBindingModule::class
    ]
)
interface AppComponent : AndroidInjector<LaPremiereApplication> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: LaPremiereApplication): AppComponent
    }
}
