package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.RadioModule;
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity;

/**
 * Registers PodcastActivity in the class-keyed map of AndroidInjector factories. The bound Factory
 * builds a subcomponent from both RadioModule and FavoritesModule, which together supply what the
 * activity is injected with.
 */
@Module(
    subcomponents = ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributePodcastActivity {

  private ActivityBindingModule_ContributePodcastActivity() {}

  @Binds
  @ClassKey(PodcastActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PodcastActivitySubcomponent.Factory builder);

  /**
   * Both modules are installed in the same subcomponent, so a type bound by both would be a
   * duplicate binding.
   */
  @Subcomponent(
      modules = {
          RadioModule.class,
          FavoritesModule.class
      }
  )
  public interface PodcastActivitySubcomponent extends AndroidInjector<PodcastActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PodcastActivity> {
    }
  }
}
