/*
 * Gives AudioService its own Dagger Android subcomponent built from BuildConfigModule, so the
 * service can be member-injected like the activities and fragments.
 */
package fr.telrobex.outremer.internal.injection.module.binding

import dagger.Module
import dagger.android.ContributesAndroidInjector
import fr.telrobex.outremer.internal.injection.module.BuildConfigModule
import fr.telrobex.presentation.radio.playback.AudioService

/**
 * Service Binding module
 *
 */
@Module
abstract class ServiceBindingModule {

    @ContributesAndroidInjector(modules = [(BuildConfigModule::class)])
    abstract fun audioService(): AudioService

}
