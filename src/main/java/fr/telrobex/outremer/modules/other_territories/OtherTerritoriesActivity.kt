/*
 * Screen that lists the other territories as toggles and records the user's choices. onCreate
 * reads the onboarding flag and principal territory from the intent, asks the view model to load
 * items, and fills the adapter whenever the view model's `items` LiveData emits. Toggles only log
 * when flipped; the adapter's `updatedItems` is read later. Outside onboarding, the choices are
 * saved on back. During onboarding, the bottom block hands them to the view model and moves on to
 * MesNotificationsActivity.
 */
package fr.telrobex.outremer.modules.other_territories

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.outremer.R
import fr.telrobex.outremer.adapter.SwitchTerritoryAdapter
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityOtherTerritoriesBinding
import fr.telrobex.outremer.model.BaseObjectModel
import fr.telrobex.outremer.model.SwitchItem
import fr.telrobex.outremer.modules.mes_notifications.MesNotificationsActivity

import javax.inject.Inject

import timber.log.Timber

class OtherTerritoriesActivity : BaseActivity() {

    /**
     * These extra keys are also written onto the intent for MesNotificationsActivity, so both
     * screens read the same names.
     */
    companion object {
        const val IS_ON_BOARDING_EXTRA_TAG = "isOnBoarding"
        const val PRINCIPAL_EXTRA_TAG = "Principal"
    }

    private lateinit var viewModel: OtherTerritoriesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityOtherTerritoriesBinding

    private lateinit var switchTerritoryAdapter: SwitchTerritoryAdapter
    private var isOnBoarding: Boolean = false
    /**
     * Empty when the intent has no principal extra, because of `orEmpty()`.
     */
    private var principal: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtherTerritoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory)[OtherTerritoriesViewModel::class.java]
        isOnBoarding = intent.getBooleanExtra(IS_ON_BOARDING_EXTRA_TAG, false)
        principal = intent.getStringExtra(PRINCIPAL_EXTRA_TAG).orEmpty()
        if (isOnBoarding) {
            setUpOnBoardingUI()
            // Runs only during onboarding, after the onboarding UI is set up.
            viewModel.setupDidomi(this)
        }

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressed()
        }

        // Loading may start before the observer is attached; LiveData still delivers its latest
        // value once the activity is started.
        viewModel.updateElements(isOnBoarding, principal)

        switchTerritoryAdapter = SwitchTerritoryAdapter { event, _ ->
            Timber.d("Toggle: ${event.toggleName} : ${event.isActivated}")
        }

        with(binding.otherRecycler) {
            layoutManager = LinearLayoutManager(this@OtherTerritoriesActivity)
            adapter = switchTerritoryAdapter
        }

        viewModel.items.observe(this, object : Observer<BaseObjectModel> {
            override fun onChanged(model: BaseObjectModel) {
                switchTerritoryAdapter.updateItems(model.items)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // Nothing is saved before the territories have loaded.
        if (!isOnBoarding && viewModel.items.value != null) {
            // Only SwitchItem entries carry toggle state; any other row types in `updatedItems`
            // are dropped.
            viewModel.updateOtherTerritories(
                switchTerritoryAdapter.updatedItems.filterIsInstance<SwitchItem>()
            )
            Timber.d(switchTerritoryAdapter.updatedItems.filterIsInstance<SwitchItem>().toString())
        }
    }

    private fun setUpOnBoardingUI() {
        with(binding) {
            toolbar.setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_2))
            toolbar.setHeaderBackContentDescription(getString(R.string.content_description_onboarding_back_btn_2))

            bottomBlock.contentDescription = getString(R.string.content_description_onboarding_submit)
            AccessibilityHelper.setViewAsAButton(bottomBlock)

            bottomBlock.visibility = View.VISIBLE
            bottomBlock.setOnClickListener { onBottomBlockTapped() }
        }
    }

    private fun onBottomBlockTapped() {
        // The selection goes to the view model before navigating. This activity is not finished,
        // so it stays on the back stack.
        viewModel.getOnBoardingSelectedTerritories(
            switchTerritoryAdapter.updatedItems.filterIsInstance<SwitchItem>()
        )
        Intent(this, MesNotificationsActivity::class.java).apply {
            // Passes the onboarding flag and principal on unchanged, so the next screen continues
            // the same onboarding flow.
            putExtra(IS_ON_BOARDING_EXTRA_TAG, true)
            putExtra(PRINCIPAL_EXTRA_TAG, principal)
            startActivity(this)
        }
    }
}
