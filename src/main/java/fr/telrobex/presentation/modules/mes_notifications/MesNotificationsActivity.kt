/*
 * Shows the notification preferences as a list of toggles and saves the user's choices. It runs in
 * one of two modes, set by an intent flag: onboarding or regular settings. The view model loads
 * the items, publishes them through its `items` LiveData, and this activity pushes them into the
 * adapter. During onboarding, choices are saved when the bottom block is tapped, and the user then
 * moves on to the summary screen. Otherwise they are saved on back press. Each time the screen
 * resumes, it checks again whether system notifications are enabled, so the warning block reflects
 * changes made in system settings.
 */
package fr.telrobex.presentation.modules.mes_notifications

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.activities.OnBoardingSummaryActivity
import fr.telrobex.presentation.adapter.SwitchTerritoryAdapter
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityMesNotificationsBinding
import fr.telrobex.presentation.model.SwitchItem
import io.didomi.sdk.Didomi
import javax.inject.Inject
import timber.log.Timber

class MesNotificationsActivity : BaseActivity() {

    private lateinit var binding: ActivityMesNotificationsBinding

    private lateinit var viewModel: MesNotificationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var didomi: Didomi

    private lateinit var switchTerritoryAdapter: SwitchTerritoryAdapter

    private var isOnBoarding = false

    /**
     * Falls back to an empty string when the extra is absent. It is passed to the onboarding load
     * and forwarded unchanged to the summary screen.
     */
    private var principal: String = ""

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires. A grant during onboarding turns the settings button
     * back to yellow, reversing the gray set when notifications were found disabled.
     */
    private val requestNotificationsPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted && isOnBoarding) {
            binding.btnSettings.setBackgroundResource(R.drawable.round_corners_yellow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel =
            ViewModelProvider(this, viewModelFactory)[MesNotificationViewModel::class.java]

        isOnBoarding = intent.getBooleanExtra(IS_ONBOARDING_EXTRA_TAG, false)
        principal = intent.getStringExtra(PRINCIPAL_EXTRA_TAG) ?: ""

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Goes through onBackPressed so the toolbar arrow triggers the same save-on-exit as the
        // system back button.
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressed()
        }
        if (isOnBoarding) {
            checkNotificationsPermissionForAndroid13()
            setUpOnBoardingUI()

            // The onboarding load is keyed by the principal value, while the regular mode loads
            // without it.
            viewModel.updateOnBoardingElements(principal)

            didomi.setupUI(this)
        } else {
            viewModel.updateElements()
        }

        // Every toggle change is sent to the view model for tracking. The second callback argument
        // is ignored.
        switchTerritoryAdapter = SwitchTerritoryAdapter { event, _ ->
            Timber.d("Toggle: ${event.toggleName} : ${event.isActivated}")
            viewModel.trackToggleChange(event)
        }

        binding.notificationsRecycler.layoutManager = LinearLayoutManager(this)
        binding.notificationsRecycler.adapter = switchTerritoryAdapter

        // The adapter is assigned before observing, so the list can be drawn as soon as LiveData
        // delivers its current value.
        viewModel.items.observe(
            this,
        ) { items ->
            switchTerritoryAdapter.updateItems(items.items)
        }
    }

    /**
     * Called from onResume. When notifications are off, the list's bottom is constrained to the
     * top of the warning block. That block sits above the bottom block during onboarding, or above
     * the settings button otherwise. The list is then dimmed to 60% opacity.
     */
    private fun setUpDisabledNotificiationsUi(isOnBoarding: Boolean) {
        val areNotificationsEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled()

        if (!areNotificationsEnabled) {
            binding.notificationInfoBlock.visibility = View.VISIBLE

            binding.notificationsRecycler.layoutParams =
                (binding.notificationsRecycler.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToTop = binding.notificationInfoBlock.id
                }

            binding.notificationInfoBlock.layoutParams =
                (binding.notificationInfoBlock.layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (isOnBoarding) {
                        bottomToTop = binding.bottomBlock.id
                    } else {
                        bottomToTop = binding.settingsBtn.id
                    }
                }
            binding.notificationsRecycler.alpha = 0.6f
            if (isOnBoarding) {
                binding.btnSettings.setBackgroundResource(R.drawable.round_corners_gray)
            } else {
                binding.settingsBtn.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Opens the system details page for this app's package, where the user can
                        // re-enable notifications.
                        Intent().apply {
                            setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            data = Uri.fromParts("package", packageName, null)
                            startActivity(this)
                        }
                    }
                }
            }
        } else {
            // This branch hides the warning block and settings button and restores full opacity.
            // It does not touch the constraints set above.
            binding.notificationInfoBlock.visibility = View.GONE
            binding.settingsBtn.visibility = View.GONE
            binding.notificationsRecycler.alpha = 1f
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the slide animation used on entry.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // Outside onboarding, toggles are saved when leaving the screen. During onboarding they
        // are saved only when the bottom block is tapped. Nothing is saved before the list has loaded.
        if (!isOnBoarding && viewModel.items.value != null) {
            // Only SwitchItem entries from the adapter's current state are sent. Any other row
            // types are dropped.
            viewModel.updatePushPreferences(switchTerritoryAdapter.getUpdatedItems()
                .filterIsInstance(SwitchItem::class.java))

        }
    }

    private fun setUpOnBoardingUI() {
        binding.toolbar.setHeaderTextAccessibility(
            getString(R.string.content_description_onboarding_header_3)
        )
        binding.toolbar.setHeaderBackContentDescription(
            getString(R.string.content_description_onboarding_back_btn_3)
        )

        binding.bottomBlock.run {
            contentDescription = getString(R.string.onboarding_submit_notifications)

            // Makes accessibility services announce the bottom block as a button.
            AccessibilityHelper.setViewAsAButton(this)

            visibility = View.VISIBLE
            setOnClickListener {
                onBottomBlockTapped()
            }
        }

        binding.mainContent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.blue_00495B
            )
        )
    }

    private fun onBottomBlockTapped() {
        // Saves the onboarding choices before moving on. The principal is forwarded so the summary
        // screen receives the same value this screen was opened with.
        viewModel.setOnBoardingPushPreferences(switchTerritoryAdapter.getUpdatedItems()
            .filterIsInstance(SwitchItem::class.java))
        startActivity(Intent(this, OnBoardingSummaryActivity::class.java).apply {
            putExtra(PRINCIPAL_EXTRA_TAG, principal)
        })
    }

    override fun onResume() {
        super.onResume()

        setUpDisabledNotificiationsUi(isOnBoarding)
        // Runs on every resume, not just the first display, so returning from settings also counts
        // as a visibility event.
        viewModel.trackVisibility(isOnBoarding)
    }

    private fun checkNotificationsPermissionForAndroid13() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions no
        // request is made, and the disabled state is handled only by the settings UI.
        if (!notificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Public intent keys, so other screens can build intents for this activity with matching
     * names.
     */
    companion object {
        const val IS_ONBOARDING_EXTRA_TAG = "isOnBoarding"
        const val PRINCIPAL_EXTRA_TAG = "Principal"
        const val OTHERS_EXTRA_TAG = "Others"
    }
}
