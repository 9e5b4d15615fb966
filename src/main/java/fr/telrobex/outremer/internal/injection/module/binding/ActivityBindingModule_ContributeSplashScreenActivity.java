package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.SplashModule;
import fr.telrobex.presentation.activities.SplashScreen;

/**
 * Registers SplashScreen in the class-keyed map of AndroidInjector factories. The bound Factory
 * creates a subcomponent carrying SplashModule's bindings, which injects the SplashScreen
 * activity.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent.class
)
public abstract class ActivityBindingModule_ContributeSplashScreenActivity {

  private ActivityBindingModule_ContributeSplashScreenActivity() {}

  /**
   * The key is SplashScreen.class itself, so the lookup matches only that exact runtime class and
   * not its subclasses.
   */
  @Binds
  @ClassKey(SplashScreen.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          SplashModule.class
      }
  )
  public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreen> {
    }
  }
}
