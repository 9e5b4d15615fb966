/*
 * Screen with one switch for the AT Internet privacy mode. onCreate inflates the binding, wires
 * the toolbar back button, gets the view model, asks for the stored mode, attaches the switch
 * listener and then observes switchState to set the switch.
 */
package fr.telrobex.presentation.activities

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.AtinternetConsentActivityBinding

import javax.inject.Inject

class AtInternetConsentActivity: BaseActivity() {

    private lateinit var binding: AtinternetConsentActivityBinding
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ATInternetConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before handleBackPressed, because that method reads
        // binding.toolbar.
        binding = AtinternetConsentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleBackPressed()
        // The view model must exist before setSwitchValue and setSwitchClickListener run, because
        // both call into it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ATInternetConsentViewModel::class.java)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setSwitchValue()
        setSwitchClickListener()
        // LiveData keeps its last value, so a result that arrives before this observe call is
        // still delivered. Setting isChecked here also fires the checked-change listener, which
        // sends the loaded value back through setAtInternetPrivacyMode.
        viewModel.switchState.observe(this, { binding.optOutSwitch.isChecked = it })
    }

    private fun handleBackPressed() {
        binding.toolbar.setOnHeaderBackClickListener {
             this.onBackPressedDispatcher.onBackPressed()
            // Plays the reverse of the slide pair used in onCreate.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun setSwitchValue() {
        viewModel.getAtInternetPrivacyMode()
    }

    private fun setSwitchClickListener() {
        // Both branches pass isChecked unchanged, so every toggle saves the new state.
        binding.optOutSwitch.setOnCheckedChangeListener { v, isChecked ->
            if(isChecked) {
                viewModel.setAtInternetPrivacyMode(isChecked)
            } else {
                viewModel.setAtInternetPrivacyMode(isChecked)
            }
        }
    }
}
