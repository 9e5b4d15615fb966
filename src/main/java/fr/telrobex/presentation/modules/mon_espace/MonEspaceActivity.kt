/*
 * Hosts the personal-space screen: it inflates its layout, gets MonEspaceViewModel from the
 * injected factory and renders the view model's item list through MonEspaceAdapter. Row taps are
 * routed by item id, either to another activity or to a view-model action. The contact flow goes
 * through the view model: each URL it emits on contactUrl opens MenuContentActivity, and the
 * contact is tracked afterwards. Each resume refreshes the list after a short delay and tracks
 * visibility.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.telrobex.presentation.activities.AtInternetConsentActivity
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityMonEspaceBinding
import fr.telrobex.presentation.model.MonEspaceItemEnum
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import javax.inject.Inject

class MonEspaceActivity : BaseActivity() {

    private lateinit var binding: ActivityMonEspaceBinding
    private lateinit var monEspaceAdapter: MonEspaceAdapter
    private lateinit var viewModel: MonEspaceViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonEspaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // viewModelFactory must already be injected at this point, because reading an unset
        // lateinit property throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[MonEspaceViewModel::class.java]

        binding.toolbar.setOnHeaderCrossClickListener {
            finish()
        }

        // The clicked view argument is ignored, and ids without a branch fall through to the empty
        // else and do nothing.
        monEspaceAdapter = MonEspaceAdapter { item, _ ->
            when (item.id) {
                MonEspaceItemEnum.TERRITOIRE_PRINCIPAL -> {
                    val intent = Intent(this, PrincipalTerritoryActivity::class.java)
                    startActivity(intent)
                }
                MonEspaceItemEnum.AUTRE_TERRITOIRES -> {
                    val intent = Intent(this, OtherTerritoriesActivity::class.java)
                    startActivity(intent)
                }
                MonEspaceItemEnum.NOTIFS -> {
                    val intent = Intent(this, MesNotificationsActivity::class.java)
                    startActivity(intent)
                }
                MonEspaceItemEnum.CONTACT -> viewModel.onContactUsClicked()
                MonEspaceItemEnum.CMP -> viewModel.openConsentDialog(this)
                MonEspaceItemEnum.AUDIENCE -> startActivity(Intent(this, AtInternetConsentActivity::class.java))
                else -> {}
            }
        }
        binding.recyclerMonEspace.run {
            layoutManager = LinearLayoutManager(this@MonEspaceActivity)
            adapter = monEspaceAdapter
        }

        viewModel.items.observe(this) {
            monEspaceAdapter.updateItems(it.items)
        }

        // The URL is passed under the "URL" extra, and trackContact runs only after startActivity
        // has been called for that URL.
        viewModel.contactUrl.observe(this) {
            val intent = Intent(this, MenuContentActivity::class.java)
            intent.putExtra("URL", it)
            startActivity(intent)
            viewModel.trackContact()
        }
    }

    override fun onResume() {
        super.onResume()
        // updateElements runs 100 ms later on the main thread, while trackVisibility runs at once,
        // so visibility is tracked before the list refresh starts.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.updateElements()
        }, 100)
        viewModel.trackVisibility()
    }
}
