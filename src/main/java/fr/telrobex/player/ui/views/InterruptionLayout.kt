/*
 * Shows a padded message panel whose texts and single action button come from the customizer, and
 * forwards button, back-arrow and fullscreen clicks to the listener. The customizer is read only
 * when updateMessage or updateButton runs, so the owner must call them after changing its values.
 * Picture-in-picture switches between a compact variant showing only the main text and the full
 * set of views. The fullscreen button's visibility depends on fullScreenEnabled, and its icon and
 * description depend on the last display mode received. updateDimensions shifts the back arrow and
 * fullscreen button inward by the display cutout insets, but only while the listener reports a
 * zoomed video.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.component.InterruptionComponent
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil

class InterruptionLayout(
    context: Context,
    override val customizer: InterruptionComponent.Customizer,
    override val listener: InterruptionComponent.Listener
) : ConstraintLayout(context), InterruptionComponent, IFtvControllerItemView {

    /**
     * Each view is looked up on first access; init inflates the layout before any of them is read,
     * so the lookups find the inflated children.
     */
    private val backArrow: ImageButton by lazy { findViewById(R.id.ftv_player_message_back_arrow) }
    private val secondaryView: TextView by lazy { findViewById(R.id.ftv_player_message_secondary) }
    private val mainTextViewOnly: TextView by lazy { findViewById(R.id.ftv_player_message_text_only) }
    private val mainTextView: TextView by lazy { findViewById(R.id.ftv_player_message_text) }
    private val button: AppCompatButton by lazy { findViewById(R.id.ftv_player_message_button) }
    private val fullscreenView: ImageButton by lazy { findViewById(R.id.ftv_player_fullscreen) }

    /**
     * Starts true, so the fullscreen button shows until the FULLSCREEN item is removed.
     */
    private var fullScreenEnabled = true
    /**
     * Stays null until onDisplayModeChanged runs, and null is treated like any non-fullscreen mode
     * when choosing the icon.
     */
    private var displayMode: DisplayMode? = null

    init {
        id = customizer.id

        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_message_view, this)

        val padding = getDimen(R.dimen.ftv_player_message_padding)
        setPadding(padding, padding, padding, padding)

        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_error_background))
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        button.setOnClickListener {
            listener.onButtonClick()
        }
        backArrow.setOnClickListener {
            listener.onBackClick()
        }
        fullscreenView.setOnClickListener {
            listener.onFullScreenClick()
        }

        // Runs last because it reads secondaryView, which the lazy lookup can only find once the
        // layout is inflated.
        makeButtonOnlyFocusableView(context)
    }

    override fun onPictureInPictureModeChanged(inPipMode: Boolean) {
        // Entering PiP swaps to the main-text-only view, and leaving restores every view and
        // re-applies the fullscreen rule.
        if (inPipMode) displayOnlyMainText()
        else displayAllViews()
    }

    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        this.displayMode = displayMode
        refreshFullScreenView()
    }

    override fun updateButton() {
        button.text = customizer.buttonText
        button.contentDescription = customizer.buttonTextDesc
        button.isVisible = customizer.shouldShowButton()
    }

    override fun updateMessage() {
        mainTextView.text = customizer.mainText
        mainTextView.contentDescription = customizer.mainDesc
        mainTextViewOnly.text = customizer.mainOnlyText
        mainTextViewOnly.contentDescription = customizer.mainOnlyDesc
        secondaryView.text = customizer.secondaryText
        secondaryView.contentDescription = customizer.secondaryDesc
    }

    override fun addControllerItem(item: FtvPlayerControllerItem) {
        // Enabling FULLSCREEN only records the flag; the button appears on the next
        // refreshFullScreenView call, from a display-mode change or from leaving PiP.
        if (item == FtvPlayerControllerItem.BACK_ARROW) backArrow.isVisible = true
        else if (item == FtvPlayerControllerItem.FULLSCREEN) fullScreenEnabled = true
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.BACK_ARROW) backArrow.isVisible = false
        else if (item == FtvPlayerControllerItem.FULLSCREEN) {
            // The refresh hides the fullscreen button immediately, because refreshFullScreenView
            // sets its visibility from the flag.
            fullScreenEnabled = false
            refreshFullScreenView()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()

        // Texts are reloaded only when the customizer asks, for example if its strings depend on
        // the new configuration.
        if (customizer.shouldRefreshOnConfigChanged()) {
            updateMessage()
        }
    }

    override fun updateDimensions() {
        // Insets apply only when zoomed, so otherwise every margin below is 0. Example: zoomed
        // with safeInsetLeft 80 and safeInsetTop 0 gives the back arrow marginStart 80 and
        // topMargin 0.
        val cutout = if (listener.isZoomed()) ContextUtil.getSafeCutout(context) else null
        val leftSpace = cutout?.safeInsetLeft ?: 0
        val rightSpace = cutout?.safeInsetRight ?: 0
        val topSpace = cutout?.safeInsetTop ?: 0

        (mainTextView.layoutParams as LayoutParams).bottomMargin = getDimen(R.dimen.ftv_player_message_item_margin)
        (secondaryView.layoutParams as LayoutParams).bottomMargin = getDimen(R.dimen.ftv_player_message_item_margin)
        (backArrow.layoutParams as LayoutParams).run {
            marginStart = leftSpace
            topMargin = topSpace
            // Reassigning the same params object makes the view request a new layout with the
            // changed margins.
            backArrow.layoutParams = this
        }
        (fullscreenView.layoutParams as LayoutParams).run {
            marginEnd = rightSpace
            fullscreenView.layoutParams = this
        }
    }

    private fun displayOnlyMainText() {
        mainTextViewOnly.isVisible = true
        mainTextView.isVisible = false
        fullscreenView.isVisible = false
        // The button and back arrow are hidden through alpha instead of visibility, so they keep
        // their place in the constraint layout.
        button.alpha = 0F
        secondaryView.isVisible = false
        backArrow.alpha = 0F
    }

    private fun displayAllViews() {
        // The fullscreen button is not shown unconditionally, so a removed FULLSCREEN item stays
        // hidden after leaving PiP.
        refreshFullScreenView()
        button.alpha = 1F
        secondaryView.isVisible = true
        mainTextView.isVisible = true
        mainTextViewOnly.isVisible = false
        backArrow.alpha = 1F
    }

    private fun refreshFullScreenView() {
        fullscreenView.isVisible = fullScreenEnabled
        if (fullScreenEnabled) {
            // In fullscreen the button shows the exit icon and the deactivate description; in
            // every other mode, including null, it shows the enter variants.
            fullscreenView?.setImageResource(
                if (DisplayMode.Fullscreen == displayMode) R.drawable.ftv_player_ic_fullscreen_out_ripple
                else R.drawable.ftv_player_ic_fullscreen_in_ripple
            )
            fullscreenView?.contentDescription = context.getString(
                if (DisplayMode.Fullscreen == displayMode) R.string.ftv_player_desc_deactivate_fullscreen
                else R.string.ftv_player_desc_fullscreen
            )
        }
    }

    private fun makeButtonOnlyFocusableView(context: Context) {
        // Without accessibility services, the secondary text cannot take focus, so focus moves
        // only between the interactive controls.
        if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
            secondaryView.isFocusable = false
            secondaryView.isFocusableInTouchMode = false
        }
    }
}
