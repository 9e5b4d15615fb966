/*
 * Screen that lists territories as switches so the user can follow some beyond the principal one.
 * The onboarding flag and the principal territory come from intent extras and are passed to the
 * view model, whose observed items fill the adapter. Outside onboarding, leaving with back sends
 * the toggled switches to the view model. During onboarding, a bottom block does that instead and
 * opens the notifications screen, forwarding the same extras.
 */
package fr.telrobex.presentation.modules.other_territories

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.adapter.SwitchTerritoryAdapter
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityOtherTerritoriesBinding
import fr.telrobex.presentation.model.SwitchItem
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * OtherTerritoriesActivity is a class which allows user to follow other territory in addition of his principal territory
 */


class OtherTerritoriesActivity : BaseActivity() {

    lateinit var binding: ActivityOtherTerritoriesBinding

    /**
     * These keys are read from the incoming intent and reused as keys on the intent to the
     * notifications screen.
     */
    companion object {
        const val IS_ON_BOARDING_EXTRA_TAG = "isOnBoarding"
        const val PRINCIPAL_EXTRA_TAG = "Principal"
    }

    /**
     * This must be populated before onCreate builds the view model, otherwise the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: OtherTerritoriesViewModel
    /**
     * These keep these defaults when the extras are absent: not onboarding, and an empty
     * principal.
     */
    private var isOnBoarding = false
    private var principal = ""
    private lateinit var switchTerritoryAdapter: SwitchTerritoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherTerritoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(OtherTerritoriesViewModel::class.java)

        isOnBoarding = intent.getBooleanExtra(IS_ON_BOARDING_EXTRA_TAG, false)
        principal = intent.getStringExtra(PRINCIPAL_EXTRA_TAG) ?: ""

        if (isOnBoarding) {
            setUpOnBoardingUI()
            // This runs only during onboarding, after the view model exists.
            viewModel.setupDidomi(this)
        }

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The header back button finishes the screen and also runs onBackPressed, so the reverse
        // slide and the save step there happen too.
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressed()
        }

        with(viewModel) {
            updateElements(isOnBoarding, principal)
        }

        // The toggle callback only logs; switch states are read later through getUpdatedItems.
        switchTerritoryAdapter = SwitchTerritoryAdapter { item, _ ->
            Timber.d("Toggle: ${item.toggleName} : ${item.isActivated}")
        }
        binding.otherRecycler.run {
            layoutManager = LinearLayoutManager(this@OtherTerritoriesActivity)
            adapter = switchTerritoryAdapter
        }

        // Each emission replaces the adapter's rows, and the observer is tied to this activity's
        // lifecycle.
        viewModel.items.observe(this, Observer {
            switchTerritoryAdapter.updateItems(it.items)
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // Outside onboarding, leaving the screen is what saves the followed territories. During
        // onboarding they are submitted through the bottom block instead. Nothing is saved before
        // the territories have loaded.
        if (!isOnBoarding && viewModel.items.value != null) {
            with(viewModel) {
                // filterIsInstance keeps only SwitchItem rows and drops any other row types the
                // adapter holds.
                updateOtherTerritories(switchTerritoryAdapter.getUpdatedItems().filterIsInstance<SwitchItem>())
            }
            Timber.d("${switchTerritoryAdapter.getUpdatedItems().filterIsInstance<SwitchItem>()}")
        }
    }

    /**
     * This is only called during onboarding; it shows the hidden submit block and gives it button
     * semantics and spoken labels.
     */
    private fun setUpOnBoardingUI() {
        with(binding) {
            with(toolbar) {
                setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_2))
                setHeaderBackContentDescription((getString(R.string.content_description_onboarding_back_btn_2)))
            }
            bottomBlock.contentDescription = getString(R.string.content_description_onboarding_submit)
            AccessibilityHelper.setViewAsAButton(bottomBlock)
            bottomBlock.visibility = View.VISIBLE
            bottomBlock.setOnClickListener { onBottomBlockTapped() }
        }
    }

    /**
     * This hands the selected switches to the view model, then opens the notifications screen in
     * onboarding mode without finishing this one.
     */
    private fun onBottomBlockTapped() {
        viewModel.getOnBoardingSelectedTerritories(switchTerritoryAdapter.getUpdatedItems().filterIsInstance<SwitchItem>())
        startActivity(Intent(this, MesNotificationsActivity::class.java).apply {
            putExtra(IS_ON_BOARDING_EXTRA_TAG, true)
            putExtra(PRINCIPAL_EXTRA_TAG, principal)
        })
    }


}
