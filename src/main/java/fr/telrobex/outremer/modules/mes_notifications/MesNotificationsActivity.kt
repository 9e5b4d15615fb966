/*
 * Shows a list of notification toggles, either as a standalone settings screen or as an onboarding
 * step, depending on a boolean intent extra read in onCreate. The view model publishes the items
 * through LiveData, and the adapter renders them. Each toggle change is only sent for tracking at
 * once. The adapter's updatedItems are saved later: on back press outside onboarding, or when the
 * bottom block is tapped during onboarding. onResume checks whether the system allows
 * notifications and, if not, dims the list and shows an info block with rewired constraints.
 */
package fr.telrobex.outremer.modules.mes_notifications

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.activities.OnBoardingSummaryActivity
import fr.telrobex.outremer.adapter.SwitchEvent
import fr.telrobex.outremer.adapter.SwitchTerritoryAdapter
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityMesNotificationsBinding
import fr.telrobex.outremer.model.SwitchItem
import io.didomi.sdk.Didomi
import javax.inject.Inject
import timber.log.Timber

class MesNotificationsActivity : BaseActivity() {

    @Inject lateinit var didomi: Didomi

    private var isOnBoarding: Boolean = false
    /**
     * Falls back to empty when the extra is absent; the value is passed unchanged to the view
     * model and to the summary screen.
     */
    private var principal: String = ""
    private lateinit var switchTerritoryAdapter: SwitchTerritoryAdapter
    private lateinit var viewModel: MesNotificationViewModel
    private lateinit var binding: ActivityMesNotificationsBinding

    /**
     * Registered as a property initializer because registration has to happen before the activity
     * starts. The disabled-state branch in onResume greys btnSettings during onboarding, and the
     * enabled branch never resets it. That leaves this callback as the only place that turns it
     * yellow after a grant.
     */
    private val requestNotificationsPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted && isOnBoarding) {
                binding.btnSettings.setBackgroundResource(R.drawable.round_corners_yellow)
            }
        }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val OTHERS_EXTRA_TAG = "Others"
        const val PRINCIPAL_EXTRA_TAG = "Principal"
        const val IS_ONBOARDING_EXTRA_TAG = "isOnBoarding"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMesNotificationsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        viewModel = ViewModelProvider(this, viewModelFactory)[MesNotificationViewModel::class.java]
        isOnBoarding = intent.getBooleanExtra(IS_ONBOARDING_EXTRA_TAG, false)
        principal = intent.getStringExtra(PRINCIPAL_EXTRA_TAG) ?: ""
        // Slide-in animation for entering; onBackPressed plays the reverse pair on exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Calling onBackPressed here means the toolbar back button also runs the exit animation
        // and the preference save.
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressed()
        }



        // In onboarding, the permission request, accessibility setup and onboarding item set all
        // happen before the adapter exists. Items only arrive later through the observer, so this
        // order is harmless.
        if(isOnBoarding) {
            checkNotificationsPermissionForAndroid13()
            setUpOnBoardingUI()
            viewModel.updateOnBoardingElements(principal)
            didomi.setupUI(this)
        } else {
            viewModel.updateElements()
        }

        // Nothing is persisted from this callback; it only logs and reports the toggle for
        // tracking.
        switchTerritoryAdapter = SwitchTerritoryAdapter { event: SwitchEvent, view: View ->
            Timber.d("Toggle: ${event.toggleName} : ${event.isActivated}")
            viewModel.trackToggleChange(event)
        }

        binding.notificationsRecycler.layoutManager = LinearLayoutManager(this)
        binding.notificationsRecycler.adapter = switchTerritoryAdapter

        // Each emission replaces the adapter's whole list; the observer stops with this activity's
        // lifecycle.
        viewModel.items.observe(this, {
            switchTerritoryAdapter.updateItems(it.items)
        })

    }


    /**
     * Called from onResume, so it reflects the current system setting after every return. With
     * notifications off, the recycler is anchored above the info block, and the info block above
     * bottomBlock in onboarding or settingsBtn otherwise. The list is also dimmed to 60% opacity.
     */
    private fun setUpDisabledNotificiationsUi(isOnBoarding: Boolean) {
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        if (!notificationsEnabled) {
            binding.notificationInfoBlock.visibility = View.VISIBLE

            val layoutParams = binding.notificationsRecycler.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = binding.notificationInfoBlock.id
            binding.notificationsRecycler.layoutParams = layoutParams

            val disabledNotificationsLayoutParams = binding.notificationInfoBlock.layoutParams as ConstraintLayout.LayoutParams
            if (isOnBoarding) {
                disabledNotificationsLayoutParams.bottomToTop = binding.bottomBlock.id
            } else {
                disabledNotificationsLayoutParams.bottomToTop = binding.settingsBtn.id
            }

            binding.notificationInfoBlock.layoutParams = disabledNotificationsLayoutParams

            binding.notificationsRecycler.alpha = 0.6f

            if(isOnBoarding) {
                binding.btnSettings.setBackgroundResource(R.drawable.round_corners_gray)
            } else {
                binding.settingsBtn.visibility = View.VISIBLE
                // Opens this app's system details page, where the user can turn notifications back
                // on.
                binding.settingsBtn.setOnClickListener{
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }

        } else {
            // The constraint changes made above are left in place; only visibility and opacity are
            // restored.
            binding.notificationInfoBlock.visibility = View.GONE
            binding.notificationsRecycler.alpha = 1f
            binding.settingsBtn.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // Outside onboarding, preferences are saved on leaving the screen. During onboarding they
        // are saved only when the bottom block is tapped. filterIsInstance keeps only SwitchItem
        // entries from the adapter's list. Nothing is saved before the list has loaded.
        if (!isOnBoarding && viewModel.items.value != null) viewModel.updatePushPreferences(switchTerritoryAdapter.updatedItems.filterIsInstance<SwitchItem>())
    }

    private fun setUpOnBoardingUI() {
        binding.toolbar.apply {
            setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_3))
            setHeaderBackContentDescription(getString(R.string.content_description_onboarding_back_btn_3))
        }
        
        binding.bottomBlock.apply {
            contentDescription = getString(R.string.onboarding_submit_notifications)
            AccessibilityHelper.setViewAsAButton(this)
            visibility = View.VISIBLE
            setOnClickListener {
                onBottomBlockTapped()
            }
        }

        binding.mainContent.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_00495B))
    }

    /**
     * Saves the onboarding choices and then opens the summary screen, forwarding principal. This
     * activity is not finished, so it stays on the back stack.
     */
    private fun onBottomBlockTapped() {
        viewModel.setOnBoardingPushPreferences(switchTerritoryAdapter.updatedItems.filterIsInstance<SwitchItem>())
        val intent = Intent(this, OnBoardingSummaryActivity::class.java)
        intent.putExtra(PRINCIPAL_EXTRA_TAG, principal)
        startActivity(intent)
    }

    /**
     * Runs on every return, for example from system settings or the permission dialog, so the
     * disabled-state UI and visibility tracking both stay current.
     */
    override fun onResume() {
        super.onResume()
        setUpDisabledNotificiationsUi(isOnBoarding)
        viewModel.trackVisibility(isOnBoarding)
    }


    /**
     * The runtime request is only made on API 33 and above. On older versions a disabled state is
     * only shown through the info block.
     */
    private fun checkNotificationsPermissionForAndroid13() {
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        if(!notificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
