/*
 * Hosts the Compose TV screen and turns LiveData events from TvViewModel into Android side
 * effects: opening the video player or program activities, showing notification settings, asking
 * for the notification permission, and scheduling or cancelling reminder work through WorkManager.
 * The view model is created in onCreate, before onCreateView and onViewCreated use it. On every
 * resume the navigation arguments are checked for a deeplink page, acted on, then cleared so the
 * same link is handled once. Reminder work is named by the reminder id's string form, so
 * scheduling and cancelling must build the same name.
 */
package fr.telrobex.presentation.tv

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.urbanairship.UAirship
import dagger.android.support.DaggerFragment
import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.ui.TVFragmentScreen
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import fr.telrobex.presentation.tv.worker.ReminderNotificationWorker
import fr.telrobex.presentation.utils.WebViewDefaultSettings
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TvFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TvViewModel

    @Inject
    lateinit var webViewDefaultSettings: WebViewDefaultSettings

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. On a grant it reuses the reminder still held
     * by requestNotificationsPermission to enable it; a denial sends nothing.
     */
    private val requestNotificationsPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                // If that LiveData holds no value, the grant is dropped and no reminder is
                // enabled.
                viewModel.requestNotificationsPermission.value?.let {
                    viewModel.sendAction(TvScreenAction.EnableReminderSetAfterNotificationPermissionCheck(it))
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TVFragmentScreen()
                // This call sits inside the composable content, so it runs during composition and
                // again whenever this root content recomposes, not only once per view.
                viewModel.sendAction(
                    TvScreenAction.DisplayTvScreenAction
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through the injected factory, so the same instance survives
        // configuration changes and is ready before any view callback reads it.
        viewModel = ViewModelProvider(this, viewModelFactory)[TvViewModel::class.java]
    }

    override fun onPause() {
        super.onPause()
        // Both onPause and onStop clear the flag; only onResume sets it back.
        viewModel.isFragmentActive = false
    }

    override fun onResume() {
        super.onResume()
        // The deeplink is handled before the flag turns true, so any view-model work it triggers
        // starts while the fragment still counts as inactive.
        handleDeeplink()
        viewModel.isFragmentActive = true
    }

    override fun onStop() {
        super.onStop()
        viewModel.isFragmentActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The diffusion is serialized with Gson because the player receives it as a String extra.
        viewModel.showCollectionOrProgram.observe(
            viewLifecycleOwner,
            Observer { diffusion ->
                Gson().toJson(diffusion)?.let { showVideoPlayerActivity(it) }
            },
        )
        viewModel.requestNotificationsPermission.observe(
            viewLifecycleOwner,
            Observer { request ->
                checkNotificationsPermissionForAndroid(request)
            },
        )
        viewModel.accessToNotificationPermission.observe(
            viewLifecycleOwner,
            Observer {
                accessToNotificationSettings()
            },
        )
        // Answers with the current notification state only; no permission is requested on this
        // path.
        viewModel.requestNotificationsPermissionToDisplayGridProgram.observe(
            viewLifecycleOwner,
            Observer {
                viewModel.sendAction(
                    TvScreenAction.SeeGridProgramActionAfterCheckNotificationPermission(
                        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled(),
                    ),
                )
            },
        )
        // startingTimestamp is passed as seconds; scheduleNotification converts it to
        // milliseconds.
        viewModel.scheduleReminderProgramNotification.observe(
            viewLifecycleOwner,
            Observer {
                scheduleNotification(
                    context = requireContext(),
                    time = it.startingTimestamp,
                    notificationId = it.id,
                    territory = it.territory,
                )
            },
        )
        viewModel.cancelReminderProgramNotification.observe(
            viewLifecycleOwner,
            Observer {
                cancelNotification(requireContext(), it.id)
            },
        )
        // Integral items go straight to the player, anything else to the program page, both with
        // the same JSON.
        viewModel.itemClick.observe(
            viewLifecycleOwner,
            Observer { itemClickModel ->
                if (itemClickModel.isIntegral) {
                    showVideoPlayerActivity(itemClickModel.programJson)
                } else {
                    showProgramActivity(itemClickModel.programJson)
                }
            },
        )
        viewModel.showProgramDetails.observe(
            viewLifecycleOwner,
            Observer { item ->
                showProgramActivity(Gson().toJson(item))
            },
        )
        viewModel.showDirectTv.observe(
            viewLifecycleOwner,
            Observer { broadcastJson ->
                showDirectTv(broadcastJson)
            },
        )
        // Called once here and again on each currentTag emission; if currentTag already holds a
        // value, that value is delivered once the view starts, giving a second call.
        viewModel.onViewVisible()
        viewModel.currentTag.observe(viewLifecycleOwner, Observer {
            viewModel.onViewVisible()
        })
    }

    private fun accessToNotificationSettings() {
        // From API 26 this opens the app's own notification settings page, named by the package
        // from UAirship; older versions fall back to NOTIFICATION_SETTINGS_ACTION.
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        UAirship.getPackageName(),
                    )
            } else {
                Intent(NOTIFICATION_SETTINGS_ACTION)
            }

        startActivity(intent)
    }

    private fun showVideoPlayerActivity(diffusionAsJson: String) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra(DIFFUSION_EXTRA, diffusionAsJson)
        startActivity(intent)
    }

    private fun showProgramActivity(programAsJson: String) {
        val intent = Intent(context, ProgramActivity::class.java)
        intent.putExtra(PROGRAMME_EXTRA, programAsJson)
        startActivity(intent)
    }

    private fun handleDeeplink() {
        val args = TvFragmentArgs.fromBundle(requireArguments())
        // Only the three known page values act; any other page does nothing except the clear
        // below.
        when (args.page) {
            DIFFUSION_TV_DEEPLINK_SUFFIX -> {
                handleCollectionOrProgramDeeplinkIfExist()
            }
            PROGRAMME_TV_DEEPLINK_SUFFIX -> {
                handleProgramDeeplinkIfExist()
            }
            DIRECT_TV_DEEPLINK_SUFFIX -> {
                showDirectTv()
            }
        }
        // Without clearing, every later onResume would find the same page and reopen the same
        // screen.
        requireArguments().clear() // consume deeplink
    }

    private fun handleCollectionOrProgramDeeplinkIfExist() {
        val args = TvFragmentArgs.fromBundle(requireArguments())
        // An empty nameOrId is ignored; otherwise the result comes back through the
        // showCollectionOrProgram observer, which opens the player.
        if (args.nameOrId.isNotEmpty()) { viewModel.getCollectionOrProgramOrDiffusionByIdOrPath(args.nameOrId) }
    }

    /**
     * Deeplinks call this with no live program, so that extra is null; the showDirectTv observer
     * passes a broadcast JSON instead.
     */
    private fun showDirectTv(
        liveProgramStr: String? = null,
    ) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra(TAG_EXTRA, viewModel.tag)
        intent.putExtra(LIVE_PROGRAM_EXTRA, liveProgramStr)
        startActivity(intent)
    }

    private fun handleProgramDeeplinkIfExist() {
        val args = TvFragmentArgs.fromBundle(requireArguments())
        if (args.nameOrId.isNotEmpty()) {
            handleProgramDeeplink(args.nameOrId)
        }
    }

    private fun handleProgramDeeplink(name: String) {
        // Only type (PROGRAM) and title (the deeplink name) are set; every other field is null, so
        // ProgramActivity gets just enough to look the program up by name.
        val item = VideoItemModel(
            id = null, type = TYPE.PROGRAM.type, title = name, episodeTitle = null, programLabel = null,
            programPath = null, integralLabel = null, description = null, duration = null,
            broadcastBeginDate = null, broadcastEndDate = null, programImages = null, images = null,
            si_id = null, categoryLabel = null, ratingCSA = null, nextEpisodes = null
        )
        val jsonItem = Gson().toJson(item)
        showProgramActivity(jsonItem)
    }

    /**
     * Enabled notifications enable the reminder at once. When they are disabled, API 33+ may use
     * the system prompt, and older versions always show the custom prompt.
     */
    private fun checkNotificationsPermissionForAndroid(data: ProgramReminder) {
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkNotificationsPermissionForAndroidHigherThan13()
            } else {
                viewModel.sendAction(TvScreenAction.DisplayCustomNotificationsPermission)
            }
        } else {
            viewModel.sendAction(TvScreenAction.EnableReminderSetAfterNotificationPermissionCheck(data))
        }
    }

    private fun checkNotificationsPermissionForAndroidHigherThan13() {
        // The system dialog is launched only when a rationale is due; when
        // shouldShowRequestPermissionRationale is false, which includes before any request and
        // after a permanent denial, the custom prompt is shown instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            requestNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.sendAction(TvScreenAction.DisplayCustomNotificationsPermission)
        }
    }

    private fun scheduleNotification(
        context: Context,
        time: Long,
        notificationId: Double,
        territory: String,
    ) {
        // The delay targets two minutes before the start. Example: a start 600 s from now gives
        // 600000 − 120000 = 480000 ms, about 8 minutes. Long times Int stays Long, so the product
        // does not overflow Int. A start less than two minutes away gives a delay of zero or less.
        val workRequest =
            OneTimeWorkRequestBuilder<ReminderNotificationWorker>()
                .setInputData(
                    Data.Builder()
                        .putString(TERRITORY_KEY, territory)
                        .build(),
                )
                .addTag(notificationId.toString())
                .setInitialDelay(
                    time * MILLIS_SEC - (System.currentTimeMillis() + NOTIFICATION_DELAY),
                    TimeUnit.MILLISECONDS,
                )
                .build()
        // The unique work name is the Double id's string form, such as "42.0", and
        // cancelNotification must build the same string. REPLACE cancels any pending work with that
        // name and starts this request anew (a reminder set again, or cleared, then set again).
        WorkManager.getInstance(context).enqueueUniqueWork(notificationId.toString(), ExistingWorkPolicy.REPLACE, workRequest)
    }

    private fun cancelNotification(
        context: Context,
        notificationId: Double,
    ) {
        // The name must match the one built in scheduleNotification, the Double id's toString.
        WorkManager.getInstance(context).cancelUniqueWork(notificationId.toString())
    }

    companion object {
        /**
         * Public, unlike the other keys, so code outside this class can read the territory input
         * from the work data.
         */
        const val TERRITORY_KEY = "territory_key"
        private const val LIVE_PROGRAM_EXTRA = "live_program"
        private const val TAG_EXTRA = "tag"
        /**
         * Converts the reminder's second-based timestamp to milliseconds.
         */
        private const val MILLIS_SEC: Int = 1000
        private const val DIFFUSION_EXTRA = "diffusion"
        private const val PROGRAMME_EXTRA = "program"
        private const val DIFFUSION_TV_DEEPLINK_SUFFIX = "diffusion"
        private const val PROGRAMME_TV_DEEPLINK_SUFFIX = "programme"
        private const val DIRECT_TV_DEEPLINK_SUFFIX = "direct"
        private const val NOTIFICATION_DELAY = 120_000 // 2 min
        private const val NOTIFICATION_SETTINGS_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
    }
}
