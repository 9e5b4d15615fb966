package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.VideoModule;
import fr.telrobex.presentation.tv.ProgramActivity;

/**
 * Registers ProgramActivity in the class-keyed map of AndroidInjector factories. The bound Factory
 * builds a subcomponent from VideoModule and FavoritesModule, so bindings such as the flavor
 * string and the replay use case are available when this activity is injected.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeProgramActivity {

  private ActivityBindingModule_ContributeProgramActivity() {}

  @Binds
  @ClassKey(ProgramActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProgramActivitySubcomponent.Factory builder);

  /**
   * Because VideoModule is listed here, its providers are resolved inside this subcomponent's
   * graph alongside FavoritesModule.
   */
  @Subcomponent(
      modules = {
          VideoModule.class,
          FavoritesModule.class
      }
  )
  public interface ProgramActivitySubcomponent extends AndroidInjector<ProgramActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProgramActivity> {
    }
  }
}
