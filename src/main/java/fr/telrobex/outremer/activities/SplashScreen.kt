/*
 * Routes the app launch: it resets the current territory, then opens MainActivity when onboarding
 * is done or PrincipalTerritoryActivity in onboarding mode otherwise, and finishes itself either
 * way. The view model supplies both the onboarding flag and the current territory read from shared
 * preferences.
 */
package fr.telrobex.outremer.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import fr.telrobex.outremer.MainActivity
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.modules.principal.PrincipalTerritoryActivity
import javax.inject.Inject

class SplashScreen : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory is a lateinit field filled by injection, so it must be set before this
        // line runs or the access throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

        viewModel.resetCurrentTerritory()

        if (viewModel.isOnBoardingDone()) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.action = intent.action
            if (intent.extras != null) {
                mainIntent.putExtras(intent.extras!!)
            }
            mainIntent.putExtra("current", viewModel.getCurrent())
            startActivity(mainIntent)
            finish()
        } else {
            val principalIntent =
                Intent(this, PrincipalTerritoryActivity::class.java)
            principalIntent.putExtra("isOnBoarding", true)
            startActivity(principalIntent)
            finish()
        }
    }
}
