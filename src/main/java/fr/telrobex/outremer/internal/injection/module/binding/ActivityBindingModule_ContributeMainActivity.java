/*
 * Registers MainActivity with dagger.android. The map entry keyed by MainActivity.class points at
 * the factory of a subcomponent that carries MainModule, so injecting a MainActivity adds
 * MainModule's bindings on top of the parent graph.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.MainModule;
import fr.telrobex.presentation.MainActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeMainActivity {

  private ActivityBindingModule_ContributeMainActivity() {}

  @Binds
  @ClassKey(MainActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * dagger.android calls this factory for each MainActivity instance it injects.
   */
  @Subcomponent(
      modules = {
          MainModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
