package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule;
import fr.telrobex.presentation.activities.MenuContentActivity;

/**
 * Registers MenuContentActivity in the class-keyed map of AndroidInjector factories. When that
 * activity is injected, its Factory creates a subcomponent carrying MenuContentModule's bindings,
 * which fills the activity's members.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeMenuContentActivity {

  private ActivityBindingModule_ContributeMenuContentActivity() {}

  /**
   * The ClassKey has to be the exact activity class, because the injector looks factories up by
   * the runtime class of the instance being injected.
   */
  @Binds
  @ClassKey(MenuContentActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuContentActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          MenuContentModule.class
      }
  )
  public interface MenuContentActivitySubcomponent extends AndroidInjector<MenuContentActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuContentActivity> {
    }
  }
}
