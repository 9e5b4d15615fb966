/*
 * Shows the AT Internet opt-out switch: on creation it builds the view model, asks it to load the
 * stored privacy mode, and mirrors switchState onto the switch, while each user toggle is saved
 * through the view model.
 */
package fr.telrobex.outremer.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.AtinternetConsentActivityBinding
import javax.inject.Inject

class AtInternetConsentActivity : BaseActivity() {

    private lateinit var binding: AtinternetConsentActivityBinding
    private lateinit var viewModel: ATInternetConsentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model must exist before setSwitchValue and setSwitchClickListener run, since both
     * use the lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AtinternetConsentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleBackPressed()
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ATInternetConsentViewModel::class.java]

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setSwitchValue()
        setSwitchClickListener()
        // Setting isChecked to a different value also fires the change listener set above, so a
        // loaded value is saved again as well.
        viewModel.switchState.observe(this) { isChecked ->
            binding.optOutSwitch.isChecked = isChecked
        }
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun setSwitchValue() {
        viewModel.getAtInternetPrivacyMode()
    }

    private fun setSwitchClickListener() {
        binding.optOutSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAtInternetPrivacyMode(isChecked)
        }
    }
}
