/*
 * Modal layout for the eco mode: a title with a state icon, a switch that stores the choice in
 * user preferences, and tips that differ between tablets and phones. The constructor inflates the
 * content and wires the close and Wi-Fi actions. onAttachedToWindow syncs the switch with the
 * stored preference, then installs the switch callback and reports that the modal is shown. The
 * listener is lateinit and must be assigned before the view is attached or clicked, or accessing
 * it throws.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import fr.telrobex.player.ui.R
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.UserPrefsUtils

class EcoModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives user actions. It must be set before onAttachedToWindow, which calls it directly.
     */
    lateinit var listener: Listener

    private val closeView by lazy {
        findViewById<View>(R.id.ftv_player_eco_layout_close)
    }

    private val titleView by lazy {
        findViewById<TextView>(R.id.ftv_player_eco_layout_title)
    }

    private val switchButton by lazy {
        findViewById<SwitchCompat>(R.id.ftv_player_eco_switch_button)
    }

    private val tipsDescriptionView by lazy {
        findViewById<TextView>(R.id.ftv_player_eco_tips_description)
    }

    private val tipsSourceView by lazy {
        findViewById<TextView>(R.id.ftv_player_eco_tips_source)
    }

    private val tipsWifiView by lazy {
        findViewById<TextView>(R.id.ftv_player_eco_tips_wifi)
    }

    init {
        // The layout is inflated into this view itself, so the lazy findViewById lookups below
        // resolve against its children.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_eco_mode_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_dark))

        initViews()
    }

    private fun initViews() {
        when {
            // Tablets get different tip texts and no Wi-Fi shortcut. On phones, the Wi-Fi tip acts
            // as an underlined link.
            DeviceUtil.isTabletDevice(context) -> {
                tipsDescriptionView.text = context.getString(R.string.ftv_player_eco_tips_description_tablet)
                tipsSourceView.text = context.getString(R.string.ftv_player_eco_tips_source_tablet)
            }
            else -> {
                tipsWifiView.setOnClickListener {
                    listener.onEcoModeWifiSetting()
                    // The listener is notified before the system Wi-Fi settings screen is opened.
                    context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                tipsWifiView.paint?.isUnderlineText = true
            }
        }

        closeView.setOnClickListener {
            listener.onEcoModeClosed()
        }
    }

    private fun onSwitchButtonClicked(isChecked: Boolean) {
        // Setting isChecked to the value it already holds triggers no second callback, so updating
        // the UI here does not loop.
        updateUI(isChecked)
        UserPrefsUtils.saveEcoModeEnabled(context, isChecked)
        listener.onEcoModeEnabled(isChecked)
    }

    private fun updateUI(isEcoEnabled: Boolean) {
        val iconId = if (isEcoEnabled) {
            R.drawable.ftv_player_ic_eco_enabled_small
        } else {
            R.drawable.ftv_player_ic_eco_disabled_small
        }
        // Only the start drawable is set; 0 clears the other sides.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
        switchButton.isChecked = isEcoEnabled

        val switchText = if (isEcoEnabled) {
            R.string.ftv_player_eco_switch_button_text_enabled
        } else {
            R.string.ftv_player_eco_switch_button_text_disabled
        }
        switchButton.text = resources.getString(switchText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val isEcoModeEnabled = UserPrefsUtils.isEcoModeEnabled(context)
        updateUI(isEcoModeEnabled)

        // Installed after updateUI, so on first attach the initial isChecked assignment does not
        // save the preference or notify the listener.
        switchButton.setOnCheckedChangeListener { _, isChecked -> onSwitchButtonClicked(isChecked) }

        listener.onEcoModeModalShow(isEcoModeEnabled)

        when {
            // The Wi-Fi tip is hidden when Wi-Fi is already connected or on tablets, where it has
            // no click action.
            DeviceUtil.isWifiConnected(context) || DeviceUtil.isTabletDevice(context) -> tipsWifiView.visibility = View.GONE
            else -> tipsWifiView.visibility = View.VISIBLE
        }

        // Moves accessibility focus to the title when the modal appears.
        AccessibilityUtils.doAutoFocus(titleView)
    }

    interface Listener {
        fun onEcoModeEnabled(enabled: Boolean)
        fun onEcoModeModalShow(enabled: Boolean)
        fun onEcoModeClosed()
        fun onEcoModeWifiSetting()
    }
}
