/*
 * Shows the onboarding summary screen: it reads the principal territory tag from the launching
 * intent, asks the view model to build the summary list, and renders that list in a RecyclerView.
 * The list is built from the tag and from whether the system allows notifications. The bottom
 * button saves the choices and starts MainActivity in a fresh task. Each time the screen resumes,
 * a visibility hit is tracked. The header back button closes the screen with the reverse slide
 * animation.
 */
package fr.telrobex.outremer.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.MainActivity
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivitySummaryBinding
import fr.telrobex.outremer.modules.mon_espace.MonEspaceAdapter
import io.didomi.sdk.Didomi
import javax.inject.Inject

class OnBoardingSummaryActivity: BaseActivity() {

    private lateinit var viewModel: OnBoardingSummaryViewModel
    private lateinit var binding: ActivitySummaryBinding

    private lateinit var monEspaceAdapter: MonEspaceAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var didomi: Didomi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleBackPressed()

        // viewModelFactory has to be injected before this line, because reading an uninitialised
        // lateinit property throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[OnBoardingSummaryViewModel::class.java]

        // A missing extra falls back to an empty string, and that same value is later passed to
        // saveUserPreferences.
        val tag = intent.getStringExtra(PRINCIPAL_EXTRA_TAG) ?: ""
        // Notification permission is read only once, in onCreate, so changing it while this screen
        // is open does not rebuild the list.
        viewModel.updateItems(tag, NotificationManagerCompat.from(this).areNotificationsEnabled())

        // The click callback does nothing, so the summary rows are display-only.
        monEspaceAdapter = MonEspaceAdapter { _, _ -> }
        binding.summaryRecycler.layoutManager = LinearLayoutManager(this)
        binding.summaryRecycler.adapter = monEspaceAdapter

        with(viewModel) {
            // Observing with the activity as lifecycle owner delivers the model only while the
            // activity is started, and re-delivers the latest model after recreation.
            items.observe(this@OnBoardingSummaryActivity) { model ->
                monEspaceAdapter.updateItems(model.items)
            }
        }

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        binding.bottomBlock.setOnClickListener {
            viewModel.saveUserPreferences(tag)
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops this activity and the rest of the onboarding
            // back stack. Back from MainActivity therefore cannot return here. The save started
            // above is not awaited before MainActivity launches.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("fromOnBoarding", true)
            startActivity(intent)
        }

        didomi.setupUI(this)

        with(binding.toolbar) {
            setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_4))
            setHeaderBackContentDescription(getString(R.string.content_description_onboarding_back_btn_4))
        }

        setBottomBlockAccessibility(getString(R.string.summary_btn_text))
    }

    private fun setBottomBlockAccessibility(contentDescription: String) {
        binding.bottomBlock.contentDescription = contentDescription
        AccessibilityHelper.setViewAsAButton(binding.bottomBlock)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackVisibility()
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressedDispatcher.onBackPressed()
            // Slides out the opposite way from the entry animation set in onCreate.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    companion object {
        /**
         * Intent extra key under which the caller passes the principal territory tag.
         */
        const val PRINCIPAL_EXTRA_TAG: String = "Principal"
    }
}
