package fr.telrobex.outremer.internal.injection.component;
import dagger.internal.Preconditions;
import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.outremer.internal.injection.module.HomeModule;
import fr.telrobex.outremer.internal.injection.module.RadioModule;
import fr.telrobex.outremer.internal.injection.module.VideoModule;
import fr.telrobex.outremer.internal.injection.module.WebModule;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeAtInternetConsentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMainActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMenuContentActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMesNotificationsActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeMonEspaceActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOnBoardingSummaryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeOtherTerritoriesActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePodcastActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributePrincipalTerritoryActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeProgramActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeSplashScreenActivity;
import fr.telrobex.outremer.internal.injection.module.binding.ActivityBindingModule_ContributeVideoPlayerActivityActivity;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeFavorisFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeHomeFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeRadioFragment;
import fr.telrobex.outremer.internal.injection.module.binding.FragmentBindingModule_ContributeWebFragment;
import fr.telrobex.outremer.internal.injection.module.screens.ATInternetConsentModule;
import fr.telrobex.outremer.internal.injection.module.screens.MainModule;
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule;
import fr.telrobex.outremer.internal.injection.module.screens.MesNotificationsModule;
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule;
import fr.telrobex.outremer.internal.injection.module.screens.OnBoardingSummaryModule;
import fr.telrobex.outremer.internal.injection.module.screens.OtherTerritoriesModule;
import fr.telrobex.outremer.internal.injection.module.screens.PrincipalTerritoryModule;
import fr.telrobex.outremer.internal.injection.module.screens.SplashModule;
import fr.telrobex.presentation.MainActivity;
import fr.telrobex.presentation.activities.AtInternetConsentActivity;
import fr.telrobex.presentation.activities.MenuContentActivity;
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity;
import fr.telrobex.presentation.activities.SplashScreen;
import fr.telrobex.presentation.favoris.FavoritesFragment;
import fr.telrobex.presentation.home.HomeFragment;
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity;
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity;
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity;
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity;
import fr.telrobex.presentation.radio.RadioFragment;
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity;
import fr.telrobex.presentation.tv.ProgramActivity;
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity;
import fr.telrobex.presentation.web.WebFragment;

/**
 * Silences raw-type and unchecked warnings for every nested class below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Creates the per-fragment graph for RadioFragment. It keeps the app-level component so every
  // subcomponent it creates sees the same app-wide bindings.
  private static final class RadioFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent.Factory {
    /**
     * This parent is set once in the constructor and handed unchanged to every subcomponent this
     * factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only the enclosing class can make these factories.
     */
    private RadioFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeRadioFragment.RadioFragmentSubcomponent create(RadioFragment instance) {
      // A null fragment fails here with a NullPointerException, before any module or subcomponent
      // is built.
      Preconditions.checkNotNull(instance);
      // Each call builds a new RadioModule. Every RadioFragment instance gets its own module
      // object rather than one reused across fragments.
      return new RadioFragmentSubcomponentImpl(appComponentImpl, new RadioModule(), instance);
    }
  }

  private static final class PodcastActivitySubcomponentFactory
      implements ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PodcastActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributePodcastActivity.PodcastActivitySubcomponent create(PodcastActivity instance) {
      Preconditions.checkNotNull(instance);
      // The podcast screen is the only one here that combines RadioModule with FavoritesModule.
      // They are passed in the constructor's parameter order. Dropping either one removes that
      // module's bindings from this screen's graph.
      return new PodcastActivitySubcomponentImpl(appComponentImpl, new RadioModule(), new FavoritesModule(), instance);
    }
  }

  private static final class ProgramActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeProgramActivity.ProgramActivitySubcomponent create(ProgramActivity instance) {
      Preconditions.checkNotNull(instance);
      // The program screen pairs VideoModule with FavoritesModule, the same pair the video player
      // uses. Each call builds new instances, so the two screens never share a module object.
      return new ProgramActivitySubcomponentImpl(appComponentImpl, new VideoModule(), new FavoritesModule(), instance);
    }
  }

  private static final class VideoPlayerActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeVideoPlayerActivityActivity.VideoPlayerActivitySubcomponent create(VideoPlayerActivity instance) {
      Preconditions.checkNotNull(instance);
      // This uses the same module pair as the program screen, but the instances are built fresh
      // here on every call.
      return new VideoPlayerActivitySubcomponentImpl(appComponentImpl, new VideoModule(), new FavoritesModule(), instance);
    }
  }

  private static final class OtherTerritoriesActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OtherTerritoriesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeOtherTerritoriesActivity.OtherTerritoriesActivitySubcomponent create(OtherTerritoriesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OtherTerritoriesActivitySubcomponentImpl(appComponentImpl, new OtherTerritoriesModule(), instance);
    }
  }

  private static final class PrincipalTerritoryActivitySubcomponentFactory
      implements ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrincipalTerritoryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributePrincipalTerritoryActivity.PrincipalTerritoryActivitySubcomponent create(PrincipalTerritoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PrincipalTerritoryActivitySubcomponentImpl(appComponentImpl, new PrincipalTerritoryModule(), instance);
    }
  }

  private static final class MesNotificationsActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MesNotificationsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeMesNotificationsActivity.MesNotificationsActivitySubcomponent create(MesNotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MesNotificationsActivitySubcomponentImpl(appComponentImpl, new MesNotificationsModule(), instance);
    }
  }

  private static final class MonEspaceActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonEspaceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeMonEspaceActivity.MonEspaceActivitySubcomponent create(MonEspaceActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MonEspaceActivitySubcomponentImpl(appComponentImpl, new MonEspaceModule(), instance);
    }
  }

  private static final class SplashScreenSubcomponentFactory
      implements ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashScreenSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenSubcomponent create(SplashScreen instance) {
      // The splash screen follows the same rule as the other screens. A null instance throws
      // before SplashModule is constructed.
      Preconditions.checkNotNull(instance);
      return new SplashScreenSubcomponentImpl(appComponentImpl, new SplashModule(), instance);
    }
  }

  private static final class OnBoardingSummaryActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingSummaryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeOnBoardingSummaryActivity.OnBoardingSummaryActivitySubcomponent create(OnBoardingSummaryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingSummaryActivitySubcomponentImpl(appComponentImpl, new OnBoardingSummaryModule(), instance);
    }
  }

  private static final class AtInternetConsentActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AtInternetConsentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeAtInternetConsentActivity.AtInternetConsentActivitySubcomponent create(AtInternetConsentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AtInternetConsentActivitySubcomponentImpl(appComponentImpl, new ATInternetConsentModule(), instance);
    }
  }

  private static final class MenuContentActivitySubcomponentFactory
      implements ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MenuContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeMenuContentActivity.MenuContentActivitySubcomponent create(MenuContentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MenuContentActivitySubcomponentImpl(appComponentImpl, new MenuContentModule(), instance);
    }
  }

  // The main activity gets a single MainModule. A null activity is rejected before the module is
  // created.
  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl, new MainModule(), instance);
    }
  }

  // FavoritesModule is built here independently of the copies made for the podcast, program and
  // video player screens. All four use the same module class but never the same instance.
  private static final class FavoritesFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FavoritesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent create(FavoritesFragment instance) {
      Preconditions.checkNotNull(instance);
      // A favorites fragment gets only FavoritesModule, with no radio or video module beside it.
      return new FavoritesFragmentSubcomponentImpl(appComponentImpl, new FavoritesModule(), instance);
    }
  }

  private static final class HomeFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeFragmentSubcomponentImpl(appComponentImpl, new HomeModule(), instance);
    }
  }

  private static final class WebFragmentSubcomponentFactory
      implements FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_ContributeWebFragment.WebFragmentSubcomponent create(WebFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WebFragmentSubcomponentImpl(appComponentImpl, new WebModule(), instance);
    }
  }
}
