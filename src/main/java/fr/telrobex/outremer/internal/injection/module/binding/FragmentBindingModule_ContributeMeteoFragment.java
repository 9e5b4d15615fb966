/*
 * Registers an injector for WeatherActivity. A subcomponent installs WeatherModule, and the @Binds
 * method adds its Factory to the class-keyed injector map under WeatherActivity.class, so
 * dagger.android can build that subcomponent for the activity.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule;
import fr.telrobex.presentation.home.weather.WeatherActivity;

@Module(subcomponents = FragmentBindingModule_ContributeMeteoFragment.WeatherActivitySubcomponent.class)
public abstract class FragmentBindingModule_ContributeMeteoFragment {

    private FragmentBindingModule_ContributeMeteoFragment() {
    }

    @Subcomponent(modules = {
            WeatherModule.class
    })
    public interface WeatherActivitySubcomponent extends AndroidInjector<WeatherActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WeatherActivity> {

        }

    }

    /**
     * The entry serves WeatherActivity.class whatever the enclosing type is called, because the
     * lookup uses only the ClassKey.
     */
    @Binds
    @IntoMap
    @ClassKey(WeatherActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeatherActivitySubcomponent.Factory builder);
}
