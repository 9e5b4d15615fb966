/*
 * Registers AtInternetConsentActivity in the class-keyed map of AndroidInjector factories. The
 * bound Factory creates a subcomponent built with the ATInternetConsentModule bindings, and that
 * subcomponent injects the activity's members.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.ATInternetConsentModule;
import fr.telrobex.presentation.activities.AtInternetConsentActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeAtInternetConsentActivity {

  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ActivityBindingModule_ContributeAtInternetConsentActivity() {}

  /**
   * Adds the subcomponent Factory to the map under AtInternetConsentActivity.class. A second entry
   * under the same key would be rejected as a duplicate map binding.
   */
  @Binds
  @ClassKey(AtInternetConsentActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AtInternetConsentActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ATInternetConsentModule.class
      }
  )
  public interface AtInternetConsentActivitySubcomponent extends AndroidInjector<AtInternetConsentActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AtInternetConsentActivity> {
    }
  }
}
