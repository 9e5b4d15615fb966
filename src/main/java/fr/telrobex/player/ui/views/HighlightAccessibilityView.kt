/*
 * Gives screen-reader users a button, shown only in landscape when there is at least one
 * highlight, which opens or closes a list of the highlights' accessible names. Calls to
 * updateHighlights store the list and re-run the visibility check, which also refills the list
 * adapter in the same order as the stored highlights. Picking a row looks up the highlight at that
 * position, passes its time to the listener's seekTo and closes the list. The listener must be
 * assigned before a row is picked.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.highlights.Highlight
import java.util.Date

@InternalApi
class HighlightAccessibilityView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var highlights: List<Highlight>? = null
    private lateinit var highlightButton: Button
    private lateinit var highlightListView: ListView
    private lateinit var listAdapter: ArrayAdapter<String>
    internal lateinit var seekbar: TimeshiftSeekbar
    internal lateinit var listener: Listener

    init {
        inflateUI()
    }

    private fun inflateUI() {
        LayoutInflater.from(context).inflate(R.layout.ftv_player_highlight_accessibility_view, this)
        highlightButton = findViewById(R.id.ftv_player_highlight_accessibility_button)
        highlightListView = findViewById(R.id.ftv_player_highlight_accessibility_list)

        // The traversal-order attribute exists only from API 22, so older devices keep the default
        // focus order.
        if (Build.VERSION.SDK_INT >= 22) {
            highlightListView.accessibilityTraversalAfter = highlightButton.id
        }

        // Row positions match indexes into highlights because setupListView fills the adapter from
        // that same list whenever the button is shown.
        highlightListView.setOnItemClickListener { _, _, position, _ ->
            highlights?.get(position)?.also { highlight ->
                listener.seekTo(highlight.highlightedAt)
                toggleListVisibility()
            }
        }

        listAdapter = ArrayAdapter(context, R.layout.item_ftv_player_highlight_accessibility, mutableListOf())
        highlightListView.adapter = listAdapter

        // Highlights are still null at this point, so the button and list both start hidden.
        refreshVisibility()
    }

    /**
     * Rotation can change landscape state, so the button and list are shown or hidden again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        refreshVisibility()
    }

    private fun refreshVisibility() {
        val isLandscape = DeviceUtil.isLandscape(context)
        // Copying the var into a local lets the null and empty checks smart-cast it.
        val nbHighlights = highlights
        if (isLandscape && nbHighlights != null && nbHighlights.isNotEmpty()) {
            setupListView()
            highlightButton.visibility = View.VISIBLE
            val size = nbHighlights.size
            highlightButton.text = HighlightUtils.getButtonContentDescription(size, context, R.plurals.ftv_player_highlight_plurals)
            // Each refresh replaces the previous click listener rather than adding another.
            highlightButton.setOnClickListener {
                toggleListVisibility()
            }
        } else {
            // Hiding the button also hides an open list, so it cannot remain visible in portrait
            // or with no highlights.
            highlightButton.visibility = View.GONE
            highlightListView.visibility = View.GONE
        }
    }

    private fun toggleListVisibility() {
        if (highlightListView.visibility == View.VISIBLE) {
            // When closing, the spoken description goes back to the button's count text; when
            // opening, it announces that a press will close the list.
            highlightButton.contentDescription = highlightButton.text
            highlightListView.visibility = View.GONE
        } else {
            highlightButton.contentDescription = context.getString(R.string.ftv_player_highlight_close_list_contentdescription)
            highlightListView.visibility = View.VISIBLE
        }
    }

    fun updateHighlights(highlights: List<Highlight>?) {
        this.highlights = highlights
        refreshVisibility()
    }

    private fun setupListView() {
        // A null list yields an empty adapter.
        val listItems = highlights?.map { highlight -> HighlightUtils.getAccessibilityName(highlight) } ?: mutableListOf()
        listAdapter.clear()
        listAdapter.addAll(listItems)
    }

    interface Listener {
        fun seekTo(date: Date?)
    }
}
