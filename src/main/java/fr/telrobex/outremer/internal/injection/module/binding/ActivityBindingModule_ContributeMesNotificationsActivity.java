package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.MesNotificationsModule;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity;

/**
 * Registers MesNotificationsActivity in the class-keyed map of AndroidInjector factories. The
 * bound Factory builds a subcomponent from MesNotificationsModule, which injects that activity.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeMesNotificationsActivity {

  private ActivityBindingModule_ContributeMesNotificationsActivity() {}

  @Binds
  @ClassKey(MesNotificationsActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MesNotificationsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          MesNotificationsModule.class
      }
  )
  public interface MesNotificationsActivitySubcomponent extends AndroidInjector<MesNotificationsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MesNotificationsActivity> {
    }
  }
}
