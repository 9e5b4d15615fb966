/*
 * Tells Dagger how to inject VideoPlayerActivity. The nested subcomponent installs VideoModule and
 * FavoritesModule, and its Factory creates that subcomponent. The @Binds method puts this Factory
 * into a multibound map keyed by class, which dagger.android uses to find the right injector for
 * the object being injected.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.VideoModule;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity;

/**
 * Module bindant les subComponent des Activity
 */
@Module(subcomponents = ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeVideoPlayerActivityActivity {

    /**
     * The private constructor stops anyone from creating this module: Dagger only reads its
     * annotations and its abstract binding.
     */
    private ActivityBindingModule_ContributeVideoPlayerActivityActivity() {
    }

    @Subcomponent(modules = {
            VideoModule.class,
            FavoritesModule.class
    })
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {

        }

    }

    /**
     * Binding the concrete Factory as the wildcard AndroidInjector.Factory<?> lets activities,
     * fragments and services share one map. The ClassKey must name exactly the injected class, or
     * no factory is found for it.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerActivitySubcomponent.Factory builder);


}
