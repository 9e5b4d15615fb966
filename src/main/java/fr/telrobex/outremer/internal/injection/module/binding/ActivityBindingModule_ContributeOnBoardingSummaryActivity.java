package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.screens.OnBoardingSummaryModule;
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity;

/**
 * Registers OnBoardingSummaryActivity in the class-keyed map of AndroidInjector factories. When
 * that activity is injected, the matching Factory creates a subcomponent from
 * OnBoardingSummaryModule and uses it to fill the activity's members.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeOnBoardingSummaryActivity {

  private ActivityBindingModule_ContributeOnBoardingSummaryActivity() {}

  /**
   * The Factory is stored under OnBoardingSummaryActivity.class, so only instances whose runtime
   * class matches that key are served by this subcomponent.
   */
  @Binds
  @ClassKey(OnBoardingSummaryActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingSummaryActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          OnBoardingSummaryModule.class
      }
  )
  public interface OnBoardingSummaryActivitySubcomponent extends AndroidInjector<OnBoardingSummaryActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingSummaryActivity> {
    }
  }
}
