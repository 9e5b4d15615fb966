/*
 * Ad controller view that shows a countdown text before an ad break, hides the "more info" entry,
 * and refuses to show while it has no parent.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.R

class CountdownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdsControllerView(context, attrs, defStyleAttr) {

    private val moreInfoView by lazy {
        findViewById<TextView>(R.id.ftv_ads_more_info)
    }

    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)
        // The safe call allows for a layout that lacks this view.
        moreInfoView?.visibility = View.GONE
    }

    override fun show(hideWithDelay: Boolean) {
        // Skips showing when the view is not attached to any parent.
        if (parent == null) return
        super.show(hideWithDelay)
    }


    fun updateCountdown(remaining: Int) {
        // The remaining value is formatted into the localized countdown string.
        counterView.text = context.resources?.getString(R.string.ftv_player_countdown_before_ads, remaining)
    }
}
