/*
 * Declares one Dagger Android subcomponent per activity. Each abstract method's return type names
 * the activity that can be member-injected, and its modules list names the bindings visible only
 * inside that activity's subcomponent. Because each activity gets its own subcomponent, several
 * screens can each bind an unqualified ViewModelProvider.Factory or a named baseUrl without
 * colliding. Adding a new activity means adding a method here and listing its screen module, or
 * injection of that activity fails at runtime.
 */
package fr.telrobex.outremer.internal.injection.module.binding

import dagger.Module
import dagger.android.ContributesAndroidInjector
import fr.telrobex.outremer.internal.injection.module.FavoritesModule
import fr.telrobex.outremer.internal.injection.module.RadioModule
import fr.telrobex.outremer.internal.injection.module.VideoModule
import fr.telrobex.outremer.internal.injection.module.screens.ATInternetConsentModule
import fr.telrobex.outremer.internal.injection.module.screens.DeepLinkModule
import fr.telrobex.outremer.internal.injection.module.screens.MainModule
import fr.telrobex.outremer.internal.injection.module.screens.MenuContentModule
import fr.telrobex.outremer.internal.injection.module.screens.MesNotificationsModule
import fr.telrobex.outremer.internal.injection.module.screens.MonEspaceModule
import fr.telrobex.outremer.internal.injection.module.screens.OnBoardingSummaryModule
import fr.telrobex.outremer.internal.injection.module.screens.OtherTerritoriesModule
import fr.telrobex.outremer.internal.injection.module.screens.PrincipalTerritoryModule
import fr.telrobex.outremer.internal.injection.module.screens.SplashModule
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.activities.AtInternetConsentActivity
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity
import fr.telrobex.presentation.activities.SplashScreen
import fr.telrobex.presentation.deeplink.DeepLinkActivity
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity
import fr.telrobex.presentation.modules.mon_espace.MonEspaceActivity
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.tv.ProgramActivity
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity

/**
 * Abstract because it only holds declarations: Dagger generates the subcomponents and their
 * injector factories from these methods, and nothing calls them directly.
 */
@Module
abstract class ActivityBindingModule {
    /**
     * MainModule's named URLs and MainViewModel factory exist only inside MainActivity's
     * subcomponent, not in the rest of the graph.
     */
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [SplashModule::class])
    abstract fun contributeSplashScreenActivity(): SplashScreen

    @ContributesAndroidInjector(modules = [PrincipalTerritoryModule::class])
    abstract fun contributePrincipalTerritoryActivity(): PrincipalTerritoryActivity

    @ContributesAndroidInjector(modules = [OtherTerritoriesModule::class])
    abstract fun contributeOtherTerritoriesActivity(): OtherTerritoriesActivity

    /**
     * VideoModule and FavoritesModule are installed together in one subcomponent. If both bound
     * the same unqualified type, such as a ViewModelProvider.Factory, Dagger would reject the
     * graph as a duplicate binding, so their bindings must not overlap.
     */
    @ContributesAndroidInjector(modules = [VideoModule::class, FavoritesModule::class])
    abstract fun contributeProgramActivity(): ProgramActivity

    @ContributesAndroidInjector(modules = [ATInternetConsentModule::class])
    abstract fun contributeAtInternetConsentActivity(): AtInternetConsentActivity

    @ContributesAndroidInjector(modules = [MenuContentModule::class])
    abstract fun contributeMenuContentActivity(): MenuContentActivity

    @ContributesAndroidInjector(modules = [OnBoardingSummaryModule::class])
    abstract fun contributeOnBoardingSummaryActivity(): OnBoardingSummaryActivity

    /**
     * Pairs RadioModule with FavoritesModule, so the same no-overlap rule applies as for the video
     * activities.
     */
    @ContributesAndroidInjector(modules = [RadioModule::class, FavoritesModule::class])
    abstract fun contributePodcastActivity(): PodcastActivity

    @ContributesAndroidInjector(modules = [MesNotificationsModule::class])
    abstract fun contributeMesNotificationsActivity(): MesNotificationsActivity

    /**
     * Uses the same module pair as ProgramActivity but gets a separate subcomponent, so nothing
     * provided inside one subcomponent is shared with the other through this declaration.
     */
    @ContributesAndroidInjector(modules = [VideoModule::class, FavoritesModule::class])
    abstract fun contributeVideoPlayerActivityActivity(): VideoPlayerActivity

    @ContributesAndroidInjector(modules = [MonEspaceModule::class])
    abstract fun contributeMonEspaceActivity(): MonEspaceActivity

    /**
     * DeepLinkActivity is bound like the other screens, so it must request injection before using
     * any field it expects from DeepLinkModule.
     */
    @ContributesAndroidInjector(modules = [DeepLinkModule::class])
    abstract fun contributeDeepLinkActivity(): DeepLinkActivity
}
