package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.PrincipalTerritoryModule;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity;

/**
 * Registers PrincipalTerritoryActivity in the class-keyed map of AndroidInjector factories. When
 * injection is requested for that activity, its Factory creates a subcomponent from
 * PrincipalTerritoryModule, which injects the activity's members.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributePrincipalTerritoryActivity {

  private ActivityBindingModule_ContributePrincipalTerritoryActivity() {}

  /**
   * Removing this entry would leave PrincipalTerritoryActivity with no factory in the map, and its
   * injection would fail at run time.
   */
  @Binds
  @ClassKey(PrincipalTerritoryActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrincipalTerritoryActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          PrincipalTerritoryModule.class
      }
  )
  public interface PrincipalTerritoryActivitySubcomponent extends AndroidInjector<PrincipalTerritoryActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrincipalTerritoryActivity> {
    }
  }
}
