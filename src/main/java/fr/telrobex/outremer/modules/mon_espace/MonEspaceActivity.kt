/*
 * Hosts the personal-space settings list. It gets its view model from the injected factory, fills
 * a recycler with the items the view model publishes, and turns row clicks into navigation by item
 * id. Contact clicks go through the view model, which then publishes a URL that this screen opens
 * in a content activity. Each resume reloads the items after a short delay and records a visit.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.outremer.activities.AtInternetConsentActivity
import fr.telrobex.outremer.activities.MenuContentActivity
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityMonEspaceBinding
import fr.telrobex.outremer.model.MonEspaceItemEnum
import fr.telrobex.outremer.modules.mes_notifications.MesNotificationsActivity
import fr.telrobex.outremer.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.outremer.modules.principal.PrincipalTerritoryActivity
import javax.inject.Inject

class MonEspaceActivity : BaseActivity() {

    private lateinit var viewModel: MonEspaceViewModel
    private lateinit var monEspaceAdapter: MonEspaceAdapter
    private lateinit var binding: ActivityMonEspaceBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonEspaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses viewModelFactory, which must already be injected at this point, or the lateinit
        // access throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[MonEspaceViewModel::class.java]

        binding.toolbar.setOnHeaderCrossClickListener {
            finish()
        }
        // The view argument is ignored, and ids with no branch do nothing.
        monEspaceAdapter = MonEspaceAdapter { item, _ ->
            when (item.id) {
                MonEspaceItemEnum.TERRITOIRE_PRINCIPAL -> startActivity(Intent(this, PrincipalTerritoryActivity::class.java))
                MonEspaceItemEnum.AUTRE_TERRITOIRES -> startActivity(Intent(this, OtherTerritoriesActivity::class.java))
                MonEspaceItemEnum.NOTIFS -> startActivity(Intent(this, MesNotificationsActivity::class.java))
                MonEspaceItemEnum.CMP -> viewModel.openConsentDialog(this)
                MonEspaceItemEnum.AUDIENCE -> startActivity(Intent(this, AtInternetConsentActivity::class.java))
                // Does not navigate here; the view model answers through contactUrl, which is
                // observed below.
                MonEspaceItemEnum.CONTACT -> viewModel.onContactUsClicked()
                else -> {}
            }
        }
        binding.recyclerMonEspace.layoutManager = LinearLayoutManager(this)
        binding.recyclerMonEspace.adapter = monEspaceAdapter

        viewModel.items.observe(this) {
            monEspaceAdapter.updateItems(it.items)
        }

        // Opens each published URL under the "URL" extra, and records the contact after starting
        // the activity.
        viewModel.contactUrl.observe(this) {
            val intent = Intent(this, MenuContentActivity::class.java)
            intent.putExtra("URL", it)
            startActivity(intent)
            viewModel.trackContact()
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload is posted 100 ms later on the main thread, while tracking runs at once, so
        // the visit is recorded before the items refresh.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.updateElements() }, 100)
        viewModel.trackVisibility()
    }
}
