/*
 * Lets the user pick one territory as principal, either during onboarding or from the app.
 * onCreate reads the onboarding flag, has the view model build the list from the tag array, and
 * the adapter callback moves the selection by clearing the old row at viewModel.lastSelectedIndex
 * and storing the new index and name. The chosen name in newTerritory is saved on back outside
 * onboarding, or in onboarding by the bottom block, which then opens OtherTerritoriesActivity.
 */
package fr.telrobex.outremer.modules.principal

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityPrincipalBinding
import fr.telrobex.outremer.model.PrincipalItem
import fr.telrobex.outremer.modules.other_territories.OtherTerritoriesActivity

import javax.inject.Inject

import timber.log.Timber

class PrincipalTerritoryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PrincipalTerritoryViewModel
    private lateinit var binding: ActivityPrincipalBinding

    private lateinit var principalAdapter: PrincipalAdapter
    private var isOnBoarding: Boolean = false
    /**
     * Empty means nothing has been chosen on this screen; both the back handler and the bottom
     * block check for it.
     */
    private var newTerritory = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PrincipalTerritoryViewModel::class.java)

        isOnBoarding = intent.getBooleanExtra(IS_ON_BOARDING_EXTRA_TAG, false)

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // onBackPressed runs here too, so the exit transition and the save of the chosen territory
        // also happen on the header back button.
        binding.toolbar.setOnHeaderBackClickListener {
            finish()
            onBackPressed()
        }

        // Onboarding styling is applied before the list is built.
        if (isOnBoarding)
            setUpOnBoardingUI()

        viewModel.createTerritoryList(resources.getStringArray(R.array.tags),isOnBoarding, this)

        // Clears the principal flag on the previously selected row and redraws it, then records
        // the tapped position and name. The cast assumes lastSelectedIndex points at a
        // PrincipalItem; the settings button turns yellow once a choice exists.
        principalAdapter = PrincipalAdapter { event, _ ->
            Timber.d("Toggle: ${event.toggleName} : ${event.isActivated}, ${event.position}")
            (viewModel.territoryList[viewModel.lastSelectedIndex] as PrincipalItem).setPrincipal(false)
            principalAdapter.notifyItemChanged(viewModel.lastSelectedIndex)
            viewModel.lastSelectedIndex = event.position
            newTerritory = event.toggleName
            binding.btnSettings.setBackgroundResource(R.drawable.round_corners_yellow)
        }
        binding.principalRecycler.apply {
            layoutManager = LinearLayoutManager(this@PrincipalTerritoryActivity)
            adapter = principalAdapter
        }

        // Each emitted list replaces the adapter's items.
        viewModel.getItems().observe(this) {
            principalAdapter.updateItems(it)
        }

        (binding.principalRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Outside onboarding, a chosen name is turned into its tag and saved as the current territory
     * along with the notification preferences.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        if(!isOnBoarding && newTerritory != ""){
            viewModel.updateCurrentTerritoryAndNotificationPreferences(AirshipUtils.getTagFromTerritoryName(newTerritory))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as shown on every resume, with the onboarding flag.
        viewModel.trackVisibility(isOnBoarding)
    }

    /**
     * Hides back navigation, recolors the screen and shows the bottom block, exposed to
     * accessibility as a button.
     */
    private fun setUpOnBoardingUI() {
        binding.toolbar.apply {
            setHeaderBackVisibility(false)
            setBackgroundColor(ContextCompat.getColor(this@PrincipalTerritoryActivity, R.color.blue_006279))
            setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_1))
        }
        binding.mainContent.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_00465C))
        binding.bottomBlock.apply {
            visibility = View.VISIBLE
            setOnClickListener { onBottomBlockTapped() }
            contentDescription = getString(R.string.content_description_onboarding_submit_1)
            AccessibilityHelper.setViewAsAButton(this)
        }
    }

    /**
     * addPrincipalIfNecessary runs even with no choice; the next onboarding step opens only once a
     * territory is chosen, and it receives that territory's tag under the "Principal" extra.
     */
    private fun onBottomBlockTapped() {
        viewModel.addPrincipalIfNecessary(newTerritory)
        if(newTerritory != ""){
            val intent = Intent(this, OtherTerritoriesActivity::class.java)
            intent.putExtra(IS_ON_BOARDING_EXTRA_TAG, true)
            intent.putExtra("Principal", AirshipUtils.getTagFromTerritoryName(newTerritory))
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Key read in onCreate and also set on the intent to OtherTerritoriesActivity.
         */
        const val IS_ON_BOARDING_EXTRA_TAG = "isOnBoarding"
    }
}
