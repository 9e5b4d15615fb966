package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.OtherTerritoriesModule;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity;

/**
 * Registers OtherTerritoriesActivity in the class-keyed map of AndroidInjector factories. The
 * bound Factory creates a subcomponent carrying OtherTerritoriesModule's bindings, and that
 * subcomponent performs the member injection.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeOtherTerritoriesActivity {

  private ActivityBindingModule_ContributeOtherTerritoriesActivity() {}

  @Binds
  @ClassKey(OtherTerritoriesActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherTerritoriesActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is created per injection request through its Factory. Bindings it scopes
   * therefore live with that subcomponent instance, not with the parent.
   */
  @Subcomponent(
      modules = {
          OtherTerritoriesModule.class
      }
  )
  public interface OtherTerritoriesActivitySubcomponent extends AndroidInjector<OtherTerritoriesActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherTerritoriesActivity> {
    }
  }
}
