/*
 * Shows the onboarding summary screen: it reads the chosen principal territory from the launching
 * intent, asks the view model to build the summary rows, and pushes each emitted model into a
 * `MonEspaceAdapter` list. The bottom button saves the preferences and opens `MainActivity` as a
 * fresh task. The toolbar back button closes the screen. A visibility hit is sent on every resume.
 * The view model is created from the injected factory, so `viewModelFactory` must be set before
 * the body of `onCreate` runs.
 */
package fr.telrobex.presentation.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivitySummaryBinding
import fr.telrobex.presentation.modules.mon_espace.MonEspaceAdapter
import io.didomi.sdk.Didomi
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class OnBoardingSummaryActivity : BaseActivity() {

    private lateinit var binding: ActivitySummaryBinding
    private lateinit var monEspaceAdapter: MonEspaceAdapter
    private lateinit var viewModel: OnBoardingSummaryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var didomi: Didomi

    companion object {
        const val PRINCIPAL_EXTRA_TAG = "Principal"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run after the binding is assigned because the listener is attached to
        // `binding.toolbar`.
        handleBackPressed()

        viewModel = ViewModelProvider(this, viewModelFactory).get(OnBoardingSummaryViewModel::class.java)
        // A missing extra becomes an empty string, which is passed both to the row building and to
        // the save on button click.
        val principalTerritory = intent.getStringExtra(PRINCIPAL_EXTRA_TAG) ?: ""
        // The notification state is read once here. Changing it while the screen is open does not
        // rebuild the rows.
        val notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        viewModel.updateItems(principalTerritory, notificationEnabled)

        // The row click callback ignores both arguments, so the summary rows do nothing when
        // tapped.
        monEspaceAdapter = MonEspaceAdapter { _, _ -> }
        binding.summaryRecycler.run {
            layoutManager = LinearLayoutManager(this@OnBoardingSummaryActivity)
            adapter = monEspaceAdapter
        }
        // Each emission replaces the whole adapter content. The observer stops with this
        // activity's lifecycle.
        viewModel.items.observe(this) {
            monEspaceAdapter.updateItems(it.items)
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        binding.bottomBlock.setOnClickListener {
            // The save is not awaited: `MainActivity` starts at once, whether or not the save
            // finishes or fails.
            viewModel.saveUserPreferences(principalTerritory)
            val intent = Intent(this, MainActivity::class.java)
            // Clearing the task removes the onboarding screens, so pressing back from
            // `MainActivity` does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("fromOnBoarding", true)
            startActivity(intent)
        }

        didomi.setupUI(this)

        binding.toolbar.setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_4))
        val backContentDescription: String =
            getString(R.string.content_description_onboarding_back_btn_4)
        binding.toolbar.setHeaderBackContentDescription(backContentDescription)
        setBottomBlockAccessibility(getString(R.string.summary_btn_text))
    }

    private fun setBottomBlockAccessibility(bottomBlockContentDescription: String) {
        binding.bottomBlock.contentDescription = bottomBlockContentDescription
        AccessibilityHelper.setViewAsAButton(binding.bottomBlock)
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressedDispatcher.onBackPressed()
            // This plays the mirror of the entry transition set in `onCreate`, which slides in
            // from the right.
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a hit is sent each time the screen comes back to the
        // foreground, not only on first display.
        viewModel.trackVisibility()
    }
}
