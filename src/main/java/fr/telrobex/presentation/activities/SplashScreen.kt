/*
 * Picks the first screen at launch and closes itself. It first starts a reset of the current
 * territory through SplashViewModel. It then routes on whether a principal territory is already
 * stored. If one is stored, it opens MainActivity and passes on the launch intent and the current
 * territory. If not, it starts PrincipalTerritoryActivity in onboarding mode.
 */
package fr.telrobex.presentation.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import javax.inject.Inject

class SplashScreen : BaseActivity() {
    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, or reading the lateinit field throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        // This only starts the reset. The branch below does not wait for it to finish.
        viewModel.resetCurrentTerritory()

        if (viewModel.isOnBoardingDone()) {
            // The new intent copies this activity's action and extras, so the request that
            // launched the app reaches MainActivity unchanged.
            Intent(this, MainActivity::class.java).also { intent ->
                intent.action = this.intent.action
                this.intent.extras?.also {
                    intent.putExtras(it)
                }
                // getCurrent parses the stored JSON at this point, so current_territory must hold
                // a CurrentTerritoryEntity.
                intent.putExtra("current", viewModel.getCurrent())
                startActivity(intent)
                // finish() drops the splash from the back stack, so Back never returns to it.
                finish()
            }
        } else {
            startActivity(
                Intent(this, PrincipalTerritoryActivity::class.java).apply {
                    putExtra("isOnBoarding", true)
                },
            )
            finish()
        }
    }
}
