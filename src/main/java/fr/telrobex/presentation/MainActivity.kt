/*
 * Hosts the app's main screen: a bottom tab bar and a side drawer of territories frame a
 * navigation host, and picking a tab turns into a NavController navigation. A destination listener
 * moves the tab bar back to match when navigation happens in other ways. MainViewModel's LiveData
 * streams drive the header image and theme, the drawer items, web-view and quick-access events,
 * and program deep links. The NavigationListener overrides read the launching intent's extras and
 * either save a tag, switch tabs after a delay, or start another activity. A WebView file-chooser
 * callback is held in uploadMessage from the time the chooser is launched until onActivityResult
 * hands it the picked Uris.
 */
package fr.telrobex.presentation

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.urbanairship.UAirship
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.domain.utils.AppConfig
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.adapter.drawer.DrawerAdapter
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.common.NavigationListener
import fr.telrobex.presentation.databinding.ActivityMainBinding
import fr.telrobex.presentation.databinding.HeaderLayoutBinding
import fr.telrobex.presentation.deeplink.DeepLinkRouter
import fr.telrobex.presentation.events.WebViewEvent
import fr.telrobex.presentation.home.weather.WeatherActivity
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.tv.ProgramActivity
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.view.bottom_nav_bar.AnimatedBottomBar
import fr.telrobex.presentation.viewstate.event.QuickAccessEvent
import fr.telrobex.presentation.viewstate.model.MainScreenAction
import fr.telrobex.presentation.viewstate.model.QuickAccessAction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * The open* overrides are this class's NavigationListener callbacks. Most of them take their tag
 * from the launching intent's "tag" extra and fall back to "martinique" when it is absent.
 */
class MainActivity : BaseActivity(), NavigationListener {

    /**
     * This is lateinit, so it must be injected before onCreate reaches the ViewModelProvider call,
     * otherwise the access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * In this class it is used only by openWebView(), which sets the "from_deeplink" flag.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The binding is assigned first thing in onCreate. Every view access below, including the
     * delayed Handler posts, depends on it being set.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var drawerAdapter: DrawerAdapter
    private lateinit var viewModel: MainViewModel
    private var selectedTab: Int = 0

    val selectedTabSubject = PublishSubject.create<Unit>()
    /**
     * It emits Unit on every tab reselection. A PublishSubject does not replay, so only
     * subscribers attached at that moment receive the event.
     */
    val reselectedTabSubject = PublishSubject.create<Unit>()

    /**
     * Holds the WebView's pending file-chooser callback between launching the chooser and
     * onActivityResult. It is cleared after one delivery, and a newer request replaces any pending
     * callback.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model must exist before the subscribe calls and every observe() below, because
        // they all go through it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        viewModel.subscribeToUploadFileClick()
        viewModel.subscribeToWebViewClickEvents()
        // Registers a back callback that finishes the activity.
        handleBackPressed()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // A "current" extra overrides the view model's tag before the tab listener, header theme
        // and deep-link handling read currentTag. With no extra, the view model's own value is
        // kept.
        intent.getStringExtra("current")?.let { viewModel.currentTag = it }

        // Set bottom bar
        binding.mainBottomBar.setOnTabSelectListener(object : AnimatedBottomBar.OnTabSelectListener {
            // Maps the new index to a destination using the companion constants. An index outside
            // 0..4 only records the tab and notifies the view model, without navigating.
            override fun onTabSelected(lastIndex: Int, lastTab: AnimatedBottomBar.Tab?, newIndex: Int, newTab: AnimatedBottomBar.Tab) {
                selectedTab = newIndex
                viewModel.onBottomBarClick()
                when (newIndex) {
                    TAB_HOME_NUM -> displayHome()
                    // Live passes the current territory tag, so the web view opens on that
                    // territory; a null tag becomes "" inside displayLive.
                    TAB_LIVE_NUM -> displayLive(viewModel.currentTag)
                    TAB_TV_NUM -> displayTv()
                    TAB_RADIO_NUM -> displayRadio()
                    TAB_FAVOURITES_NUM -> displayFavorites()
                }
            }

            // Reselecting a tab never navigates. On Home it triggers the same onToolbarClicked as
            // tapping the header image.
            override fun onTabReselected(index: Int, tab: AnimatedBottomBar.Tab) {
                Timber.d("TAB_RESELECTED Reselected index: $index, title: ${tab.title}")

                if (index == TAB_HOME_NUM) {
                    viewModel.onToolbarClicked()
                }
                reselectedTabSubject.onNext(Unit)
            }
        })

        // Keeps the bar in step when navigation does not come from a tab tap, such as the
        // tvDirectAction navigation below. Only the TV, radio and favorites destinations are
        // mirrored; any other destination leaves the bar as it is. If no NavHostFragment is found
        // here, no listener is registered.
        getNavController()?.addOnDestinationChangedListener { controller, destination, _ ->
            when (destination) {
                controller.findDestination(R.id.tvScreen) -> {
                    binding.mainBottomBar.selectTabInBottomBar(TAB_TV_NUM)
                }

                controller.findDestination(R.id.radioScreen) -> {
                    binding.mainBottomBar.selectTabInBottomBar(TAB_RADIO_NUM)
                }

                controller.findDestination(R.id.favoritesScreen) -> {
                    binding.mainBottomBar.selectTabInBottomBar(TAB_FAVOURITES_NUM)
                }
            }
        }

        // Set header
        binding.mainContent.toolbar.setOnHeaderUserClickListener {
            // The user icon in the header goes to the preferences screen through the main nav
            // graph.
            val destination = MainNavGraphDirections.preferencesAction()
            getNavController()?.navigate(destination)
        }

        // Each new tag re-themes the screen and refreshes the header description and image. For
        // example, tag "portail" gives the territory name alone as the description, while any
        // other tag gives that name followed by " la première".
        viewModel.currentTagReady.observe(this) { tag ->
            // Update theme if needed
            updateUi(tag == "portail")

            // Display current header image
            binding.mainContent.toolbar.setHeaderImageContentDescription(
                if (tag == "portail") AirshipUtils.getTerritoryNameFromTag(tag)
                else AirshipUtils.getTerritoryNameFromTag(tag) + " la première"
            )

            binding.mainContent.toolbar.setHeaderImage(viewModel.getHeaderImageFromTag(tag))
        }

        // Each web-view event selects a bar tab by index with the flag true. LIVE_TV also
        // navigates to tvDirectAction with the current tag, and it does so after the TV tab has
        // been selected. Events not listed here are ignored.
        viewModel.webViewClick.observe(this) { event ->
            when (event) {
                WebViewEvent.LIVE -> {
                    binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_LIVE_NUM), true)
                }
                WebViewEvent.LIVE_TV -> {
                    binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_TV_NUM), true)

                    val directions = MainNavGraphDirections.tvDirectAction()
                    directions.tag = viewModel.currentTag
                    getNavController()?.navigate(directions)
                }
                WebViewEvent.TV -> {
                    binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_TV_NUM), true)
                }
                WebViewEvent.LIVE_RADIO -> {
                    // The global fromHP flag is set before the radio tab is selected. The
                    // quick-access radio event and openDirectRadio set it the same way.
                    AppConfig.fromHP = true
                    binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_RADIO_NUM), true)
                }
                else -> {}
            }
        }

        // Builds an ACTION_GET_CONTENT chooser that accepts any openable type. The callback is
        // stored first so that onActivityResult can answer it when request code
        // FILE_CHOOSER_RESULT_CODE comes back.
        viewModel.uploadFile.observe(this) { callback ->
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            uploadMessage = callback
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE)
        }

        setUpDrawer()

        // Set top header
        updateUi(viewModel.currentTag == "portail")

        viewModel.showFirstNotice(this)

        // A territory-host link opens the drawer, and any other intent action is routed. Program
        // links then return through the deepLinkProgram observer registered just below.
        handleDeepLink()
        viewModel.deepLinkProgram.observe(this) {
            // Integral programs open the player with the diffusion and the current tag. Other
            // programs open the program page with only the program extra.
            if (it.isIntegral) {
                val intent = Intent(this, VideoPlayerActivity::class.java)
                intent.putExtra(DIFFUSION_EXTRA, it.program)
                intent.putExtra(TAG_EXTRA, viewModel.currentTag)
                startActivity(intent)
            } else {
                val intent = Intent(this, ProgramActivity::class.java)
                intent.putExtra(PROGRAMME_EXTRA, it.program)
                startActivity(intent)
            }
        }

        // Radio sets fromHP and switches tab after a delay. TV starts the player directly without
        // touching the bar. Weather starts its own activity. Continue navigates to Live and then
        // selects the Live tab.
        viewModel.quickAccessEvent.observe(this) {
            when (it) {
                is QuickAccessEvent.QuickAccessDirectRadioEvent -> {
                    AppConfig.fromHP = true
                    openRadio()
                }
                is QuickAccessEvent.QuickAccessDirectTvEvent -> openTv(it.currentTerritory)
                is QuickAccessEvent.QuickAccessWeatherEvent -> startActivity(Intent(this, WeatherActivity::class.java))
                is QuickAccessEvent.QuickAccessContinueEvent -> displayContinue(it.currentTerritory)
            }
        }

        // This runs on every onCreate, including when the activity is recreated after a
        // configuration change.
        viewModel.trackNumberOfLaunchAppAdjustEvent()
    }

    /**
     * When the intent's data host is "territories", the drawer opens 1000 ms later, once the
     * layout is up. Otherwise a non-null action goes to DeepLinkRouter. An intent with neither
     * does nothing, since a null data gives a null host that never matches.
     */
    private fun handleDeepLink() {
        if (intent.data?.host == TERRITORY_DEEPLINK_HOST) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }, HANDLER_TIMER_1000)
        } else {
            intent.action?.let(::handleActionDeepLink)
        }
    }

    private fun displayFavorites() {
        getNavController()?.navigate(
            directions = MainNavGraphDirections.favoritesAction()
        )
    }

    private fun displayRadio() {
        getNavController()?.navigate(
            directions = MainNavGraphDirections.radioAction()
        )
    }

    private fun displayTv() {
        getNavController()?.navigate(
            directions = MainNavGraphDirections.tvAction()
        )
    }

    /**
     * The web view destination receives entrykey "LIVE" and the territory tag. A null territory is
     * passed on as an empty string.
     */
    private fun displayLive(currentTerritory: String?) {
        getNavController()?.navigate(
            directions = MainNavGraphDirections.webViewAction().apply {
                entrykey = "LIVE"
                tagkey = currentTerritory.orEmpty()
            }
        )
    }

    /**
     * Navigates right away, then selects the Live tab 1000 ms later so the bar shows the tab that
     * is already on screen.
     */
    private fun displayContinue(currentTerritory: String?) {
        displayLive(currentTerritory)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_LIVE_NUM), true)
        }, HANDLER_TIMER_1000)
    }

    private fun displayHome() {
        getNavController()?.navigate(
            directions = MainNavGraphDirections.homeAction()
        )
    }

    /**
     * The as? cast yields null instead of throwing when the container holds no NavHostFragment.
     * Every caller uses ?. so in that case navigation is simply skipped.
     */
    private fun getNavController(): NavController? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as? NavHostFragment
        return navHostFragment?.navController
    }

    /**
     * A new router is created for each call and is given this activity and the current intent's
     * extras.
     */
    private fun handleActionDeepLink(action: String) {
        DeepLinkRouter(this).openDeepLink(action, intent.extras)
    }

    /**
     * A drawer click derives the tag from the territory name. It then updates the header image,
     * tells the view model about the new territory, sets the description ("portail" uses the name
     * alone, otherwise the name plus " la première") and applies the matching theme.
     */
    private fun setUpDrawer() {
        drawerAdapter = DrawerAdapter { item, _ ->
            binding.mainContent.toolbar.setHeaderImage(viewModel.getHeaderImageFromTag(AirshipUtils.getTagFromTerritoryName(item.territoryName)))
            viewModel.onNewTerritoryClicked(item)

            binding.mainContent.toolbar.setHeaderImageContentDescription(
                if (AirshipUtils.getTagFromTerritoryName(item.territoryName) == "portail") item.territoryName
                else item.territoryName + " la première"
            )
            updateUi(AirshipUtils.getTagFromTerritoryName(item.territoryName) == "portail")
        }

        binding.drawerRecycler.layoutManager = LinearLayoutManager(this)
        binding.drawerRecycler.adapter = drawerAdapter

        // New items close an open drawer, except when the activity was launched by a
        // territory-host link. This keeps the drawer that handleDeepLink opened from closing as
        // soon as the items load.
        viewModel.items.observe(this) { drawerItems ->
            val isLinkHostTerritory = intent.data?.host == TERRITORY_DEEPLINK_HOST
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START) && !isLinkHostTerritory) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            drawerAdapter.updateItems(drawerItems.items)
        }

        // Refreshes the list after a click without changing whether the drawer is open.
        viewModel.clickedItems.observe(this) { drawerItems ->
            drawerAdapter.updateItems(drawerItems.items)
        }

        // When the other-territories list is empty the button offers to add territories; otherwise
        // it offers to edit them.
        viewModel.isOthersEmpty.observe(this) {
            binding.addEditTerritories.text = if (it) getString(R.string.drawer_add_territories) else getString(R.string.drawer_edit_territories)
        }

        binding.mainContent.toolbar.setOnHeaderLocationClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.mainContent.toolbar.setOnHeaderImageClickListener {
            viewModel.onToolbarClicked()
        }

        // The drawer header is the navigation view's header at index 0. Binding it here gives
        // access to its close button and title.
        val drawerHeaderBinding = HeaderLayoutBinding.bind(binding.navView.getHeaderView(0))
        drawerHeaderBinding.drawerClose.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Closes the drawer before starting the territories editor, so the drawer is shut when the
        // user returns. onResume then refreshes the items and the label.
        binding.addEditTerritories.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, OtherTerritoriesActivity::class.java))
        }

        binding.drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.drawer_transparent))

        // These three lines only affect accessibility: the drawer title is marked as a heading,
        // the close button gets a spoken label, and class-name announcements on it are turned off.
        ViewCompat.setAccessibilityHeading(drawerHeaderBinding.drawerTitle, true)
        drawerHeaderBinding.drawerClose.contentDescription = getString(R.string.content_description_drawer_close_btn)
        AccessibilityHelper.disableClassAnnouncementDelegate(drawerHeaderBinding.drawerClose)
    }

    /**
     * Switches between two fixed palettes for the toolbar and bottom bar. blue_006279 is the
     * toolbar background in the portail palette and the indicator color in the other. Only the
     * look changes; no tag or navigation state is touched.
     */
    private fun updateUi(isPortail: Boolean) {
        if (isPortail) {
            // Top header
            binding.mainContent.toolbar.apply {
                setToolbarBackgroundColor(R.color.blue_006279)

                setLocationImage(R.drawable.ic_header_location_portail)
                setSettingsImage(R.drawable.ic_settings_portail)

                setHeaderLocationTextColor(android.R.color.white)
                setHeaderSettingsTextColor(android.R.color.white)
            }

            // Bottom bar
            binding.mainBottomBar.apply {
                background = ContextCompat.getDrawable(this@MainActivity, R.drawable.round_corners_portail)
                updateTabs(true)
                setIndicatorColor(ContextCompat.getColor(this@MainActivity, R.color.yellow_FFB800))
            }
        } else {
            // Top header
            binding.mainContent.toolbar.apply {
                setToolbarBackgroundColor(android.R.color.white)

                setLocationImage(R.drawable.ic_header_location)
                setSettingsImage(R.drawable.ic_settings)

                setHeaderLocationTextColor(R.color.gray_737579)
                setHeaderSettingsTextColor(R.color.gray_737579)
            }

            // Bottom bar
            binding.mainBottomBar.apply {
                background = ContextCompat.getDrawable(this@MainActivity, R.drawable.round_corners)
                updateTabs(false)
                setIndicatorColor(ContextCompat.getColor(this@MainActivity, R.color.blue_006279))
            }
        }
    }

    /**
     * Runs on each return to the screen. It reloads the drawer items, resets the header image from
     * currentTag, and asks again whether the other territories are empty, which feeds the label
     * observer above.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateDrawerItems()
        binding.mainContent.toolbar.setHeaderImage(viewModel.getHeaderImageFromTag(viewModel.currentTag))
        viewModel.isOtherTerritoriesEmpty()

        // Enable notifications
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            UAirship.shared().pushManager.userNotificationsEnabled = true
        }
    }

    /**
     * Selects the TV tab after a 500 ms delay rather than immediately.
     */
    fun showAllTvPrograms() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_TV_NUM), true)
        }, HANDLER_TIMER_500)
    }

    /**
     * Only results for FILE_CHOOSER_RESULT_CODE are handled. With no pending callback the result
     * is dropped. parseResult turns the result code and data into a Uri array, which may be null,
     * for example when the user cancels. The callback is then cleared so it is answered only once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (uploadMessage == null) return

            print("result code = $resultCode")
            val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            uploadMessage?.onReceiveValue(result)
            uploadMessage = null
        }
    }

    fun saveCurrent(tag: String) {
        viewModel.saveCurrent(tag)
    }

    /**
     * Switches to the portail tag and theme without navigating or changing tabs.
     */
    override fun openPortail() {
        binding.mainContent.toolbar.setHeaderImage(viewModel.getHeaderImageFromTag("portail"))
        viewModel.saveCurrent("portail")
        updateUi(true)
    }

    /**
     * Unlike openDirectTv, this saves the tag and re-themes the screen; it does not switch tabs.
     */
    override fun openHomeTerritory() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: "martinique"
        binding.mainContent.toolbar.setHeaderImage(viewModel.getHeaderImageFromTag(tag))
        Timber.d("URL DEEPLINK => $tag")
        viewModel.saveCurrent(tag)
        updateUi(tag == "portail")
    }

    /**
     * Opens the player for the intent's tag without saving that tag as current.
     */
    override fun openDirectTv() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: "martinique"
        openTv(tag)
    }

    override fun openDirectRadio() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: "martinique"
        AppConfig.fromHP = true
        viewModel.saveCurrent(tag)
        openRadio()
    }

    /**
     * The tag is saved first, and the TV tab is selected 1000 ms later.
     */
    override fun openDeeplinkTVPage() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: "martinique"
        viewModel.saveCurrent(tag)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_TV_NUM), true)
        }, HANDLER_TIMER_1000)
    }

    /**
     * The local intent shadows the activity's intent inside this method. A null territory is still
     * put as the "tag" extra.
     */
    private fun openTv(currentTerritory: String?) {
        val intent = Intent(this, VideoPlayerActivity::class.java)
        intent.putExtra(TAG_EXTRA, currentTerritory)
        startActivity(intent)
    }

    /**
     * Unlike openDeeplinkTVPage, the tab is selected immediately, with no delay.
     */
    override fun openPortailTVPage() {
        viewModel.saveCurrent("portail")
        binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_TV_NUM), true)
    }

    override fun openRadioPage() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: "martinique"
        viewModel.saveCurrent(tag)
        openRadio()
    }

    /**
     * Selects the radio tab after 1000 ms. Callers save the tag or set fromHP before calling this.
     */
    private fun openRadio() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_RADIO_NUM), true)
        }, HANDLER_TIMER_1000)
    }

    override fun openPortailRadioPage() {
        viewModel.saveCurrent("portail")
        binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_RADIO_NUM), true)
    }

    /**
     * tag and id are read before the local intent is declared, because that declaration shadows
     * the activity's intent. Swapping the order would read extras from the new, empty Intent. id
     * falls back to "" while tag may stay null.
     */
    override fun openPodcast() {
        val tag = intent.getStringExtra(TAG_EXTRA)
        val id = intent.getStringExtra("id") ?: ""

        val intent = Intent(this, PodcastActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra(TAG_EXTRA, tag)
        startActivity(intent)
    }

    /**
     * Here id may be null, unlike openPodcast, and the tag is always "portail".
     */
    override fun openPortailPodcast() {
        val id = intent.getStringExtra("id")

        val intent = Intent(this, PodcastActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra(TAG_EXTRA, "portail")
        startActivity(intent)
    }

    /**
     * Looks up the video universe by path, passing a null id. A missing tag or path is sent as an
     * empty string.
     */
    override fun openProgram() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: ""
        val path = intent.getStringExtra("path") ?: ""

        viewModel.getVideoUniverse(tag, path, null)
    }

    override fun openProgramPortail() {
        val path = intent.getStringExtra("path") ?: ""

        viewModel.getVideoUniverse("portail", path, null)
    }

    /**
     * A "programme-video" tag is mapped to "portail" before the lookup. The lookup uses the id
     * with a null path.
     */
    override fun openDiffusion() {
        val tag = intent.getStringExtra(TAG_EXTRA) ?: ""
        val id = intent.getStringExtra("id") ?: ""

        val formattedTag = if (tag == "programme-video") "portail" else tag
        viewModel.getVideoUniverse(formattedTag, null, id)
    }

    /**
     * Tracking happens only when a url extra exists. The "from_deeplink" flag is set either way,
     * and the content screen starts even when the url is null.
     */
    override fun openWebView() {
        intent.getStringExtra("url")?.let { url ->
            viewModel.sendAction(MainScreenAction.TrackWebViewDeeplink(url))
        }
        sharedPreferences.edit().putBoolean("from_deeplink", true).apply()
        openWebView(url = intent.getStringExtra("url"))
    }

    /**
     * The url is passed under the uppercase key "URL", not the lowercase "url" that openWebView()
     * reads from its own intent.
     */
    override fun openWebView(url: String?) {
        val intent = Intent(this, MenuContentActivity::class.java)
        intent.putExtra("URL", url)
        startActivity(intent)
    }

    /**
     * Selects the radio tab after a 500 ms delay.
     */
    fun showAllAudioPrograms() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainBottomBar.selectTab(binding.mainBottomBar.getTabFromIndex(TAB_RADIO_NUM), true)
        }, HANDLER_TIMER_500)
    }

    /**
     * Wraps the quick-access action in a view-model action.
     */
    override fun openQuickAccess(quickAccessAction: QuickAccessAction) {
        viewModel.sendAction(MainScreenAction.QuickAccessClickedAction(quickAccessAction))
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle. Back therefore
     * always finishes the activity instead of popping the navigation back stack.
     */
    private fun handleBackPressed() {
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    companion object {
        /**
         * These indices must match the order of tabs in the bottom bar. The selection listener and
         * getTabFromIndex both depend on that order.
         */
        private const val TAB_HOME_NUM = 0
        private const val TAB_LIVE_NUM = 1
        private const val TAB_TV_NUM = 2
        private const val TAB_RADIO_NUM = 3
        private const val TAB_FAVOURITES_NUM = 4

        private const val TAG_EXTRA = "tag"
        private const val TERRITORY_DEEPLINK_HOST = "territoires"
        private const val PROGRAMME_EXTRA = "program"
        private const val DIFFUSION_EXTRA = "diffusion"

        /**
         * This request code is what onActivityResult checks to recognise the file chooser's
         * result.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 13
        const val HANDLER_TIMER_1000 = 1000L
        /**
         * This is half of the 1000 ms delay, so 500L.
         */
        private const val HANDLER_TIMER_500 = HANDLER_TIMER_1000 / 2
    }
}
