package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity;

/**
 * Registers MonEspaceActivity in the class-keyed map of AndroidInjector factories. The bound
 * Factory creates a subcomponent holding MonEspaceModule's bindings, and that subcomponent injects
 * the activity's fields.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeMonEspaceActivity {

  private ActivityBindingModule_ContributeMonEspaceActivity() {}

  @Binds
  @ClassKey(MonEspaceActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonEspaceActivitySubcomponent.Factory builder);

  /**
   * The subcomponent also inherits every binding of its parent component, so MonEspaceModule only
   * needs to add what this screen requires.
   */
  @Subcomponent(
      modules = {
          MonEspaceModule.class
      }
  )
  public interface MonEspaceActivitySubcomponent extends AndroidInjector<MonEspaceActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonEspaceActivity> {
    }
  }
}
