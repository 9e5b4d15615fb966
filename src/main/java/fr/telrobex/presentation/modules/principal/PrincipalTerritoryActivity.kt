/*
 * Shows the list of territories from which the user picks a principal one, either from settings or
 * during onboarding as set by an intent extra. The view model builds the list from the tags string
 * array and feeds it to the adapter through observed items. The switch callback unmarks the
 * previous choice and records the new index and name. Outside onboarding, back press commits the
 * choice. During onboarding, the bottom block passes it on to the next screen.
 */
package fr.telrobex.presentation.modules.principal

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityPrincipalBinding
import fr.telrobex.presentation.model.PrincipalItem
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import timber.log.Timber

class PrincipalTerritoryActivity : BaseActivity() {

    private lateinit var principalAdapter: PrincipalAdapter

    private lateinit var binding: ActivityPrincipalBinding
    private lateinit var viewModel: PrincipalTerritoryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once from the intent in onCreate. It decides the onboarding styling and which path,
     * back press or the bottom block, handles the choice.
     */
    private var isOnBoarding: Boolean = false

    /**
     * Empty means no switch has been toggled since the screen opened. Back press then commits
     * nothing, and the bottom block does not move on.
     */
    private var newTerritory = ""

    companion object {
        const val IS_ON_BOARDING_EXTRA_TAG = "isOnBoarding"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding initialisation
        binding = ActivityPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModel initialisation
        viewModel = ViewModelProvider(this, viewModelFactory).get(PrincipalTerritoryViewModel::class.java)

        this.run {

            isOnBoarding = intent.getBooleanExtra(IS_ON_BOARDING_EXTRA_TAG, false)

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

            // Header back button
            binding.toolbar.setOnHeaderBackClickListener {
                finish()
                // Calling onBackPressed after finish makes the header arrow reuse the exit
                // animation and territory commit below.
                onBackPressed()
            }

            if (isOnBoarding) {
                setUpOnBoardingUI()
            }

            // Creating the Principal Territory list
            val tagArray = resources.getStringArray(R.array.tags)

            // The callback below casts territoryList at lastSelectedIndex to PrincipalItem, so
            // that index must point to a territory row.
            viewModel.createTerritoryList(tagArray, isOnBoarding, this@PrincipalTerritoryActivity)

            // Creating Adapter
            principalAdapter = PrincipalAdapter { event, _ ->
                Timber.d("Toggle: " + event.toggleName + " : " + event.isActivated + ", " + event.position)
                //Changing Last Principal
                (viewModel.territoryList[viewModel.lastSelectedIndex] as PrincipalItem).isPrincipal = false
                // For example, toggling row 5 while row 2 was principal clears row 2's flag,
                // redraws row 2 and stores 5 as the new index.
                principalAdapter.notifyItemChanged(viewModel.lastSelectedIndex)

                //Replacement of index
                viewModel.lastSelectedIndex = event.position

                // Keeping the selected territory
                newTerritory = event.toggleName
                // Changes the settings button background once any territory has been picked.
                binding.btnSettings.setBackgroundResource(R.drawable.round_corners_yellow)
            }

            // UI
            binding.principalRecycler.layoutManager = LinearLayoutManager(this)
            binding.principalRecycler.adapter = principalAdapter

            // Each emission replaces the adapter's items. The observer is tied to this activity's
            // lifecycle.
            viewModel.items.observe(this) { principalAdapter.updateItems(it) }

            (binding.principalRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    // Overriding to update the current territory when leaving
    override fun onBackPressed() { // Called on back and top left arrow button
        // Default back handling runs first, and the commit below still executes while the activity
        // finishes.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        if (!isOnBoarding) {
            if (newTerritory != "") { // Checking if a change happened
                // The stored display name is converted to its tag before current territory and
                // notification preferences are updated.
                viewModel.updateCurrentTerritoryAndNotificationPreferences(
                    AirshipUtils.getTagFromTerritoryName(newTerritory)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports its visibility again with the
        // onboarding flag.
        viewModel.trackVisibility(isOnBoarding)
    }

    /**
     * Applied only when the intent requests onboarding. It hides the back arrow, recolours the
     * header and background, and shows the bottom block as an accessible button.
     */
    private fun setUpOnBoardingUI () {

        binding.toolbar.run {
            setHeaderBackVisibility(false)
            setBackgroundColor(ContextCompat.getColor(this@PrincipalTerritoryActivity, R.color.blue_006279))
            setHeaderTextAccessibility(getString(R.string.content_description_onboarding_header_1))
        }

        binding.mainContent.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_00465C))

        binding.bottomBlock.run {
            visibility = View.VISIBLE
            setOnClickListener {
                onBottomBlockTapped()
            }
            contentDescription = getString(R.string.content_description_onboarding_submit_1)
            AccessibilityHelper.setViewAsAButton(this)
        }
    }

    private fun onBottomBlockTapped () {
        // Runs even when nothing was picked. Only navigation to the next screen depends on a
        // choice.
        viewModel.addPrincipalIfNecessary(newTerritory)

        if (newTerritory != "") { // Checking if a change happened
            Intent(this, OtherTerritoriesActivity::class.java).apply {
                putExtra(IS_ON_BOARDING_EXTRA_TAG, true)
                // The next screen gets the tag, not the display name, under this key, with
                // onboarding kept on.
                putExtra("Principal", AirshipUtils.getTagFromTerritoryName(newTerritory))
                startActivity(this)
            }
        }
    }
}
