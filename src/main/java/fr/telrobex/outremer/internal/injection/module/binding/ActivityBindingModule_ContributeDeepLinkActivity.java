package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.DeepLinkModule;
import fr.telrobex.presentation.deeplink.DeepLinkActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributeDeepLinkActivity.DeepLinkActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeDeepLinkActivity {

  /**
   * Only the annotations are used, so the private constructor prevents instances.
   */
  private ActivityBindingModule_ContributeDeepLinkActivity() {}

  /**
   * Registers this factory in the injector map keyed by DeepLinkActivity. The activity's
   * runtime class must match the key exactly for injection to find it.
   */
  @Binds
  @ClassKey(DeepLinkActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          DeepLinkModule.class
      }
  )
  public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {
    }
  }
}
