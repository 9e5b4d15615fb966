package fr.telrobex.presentation.view.bottom_nav_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ListTabBinding

/**
 * The main bottom bar: five tabs (home, live, TV, radio, favorites) in this order. The selected
 * tab is drawn in the indicator colour, the others in the colour of the current theme.
 */
class AnimatedBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    class Tab(@DrawableRes val icon: Int, val title: String)

    interface OnTabSelectListener {
        fun onTabSelected(lastIndex: Int, lastTab: Tab?, newIndex: Int, newTab: Tab)
        fun onTabReselected(index: Int, tab: Tab)
    }

    private val tabs = listOf(
        Tab(R.drawable.ic_tab_home, context.getString(R.string.tab_home)),
        Tab(R.drawable.ic_tab_live, context.getString(R.string.tab_live)),
        Tab(R.drawable.ic_tab_tv, context.getString(R.string.tab_tv)),
        Tab(R.drawable.ic_tab_radio, context.getString(R.string.tab_radio)),
        Tab(R.drawable.ic_tab_favorites, context.getString(R.string.tab_favorites))
    )
    private val tabViews = mutableListOf<TabView>()
    private var selectedIndex = 0
    private var indicatorColor = ContextCompat.getColor(context, R.color.blue_006279)
    private var tabColor = ContextCompat.getColor(context, R.color.gray_737579)
    private var onTabSelectListener: OnTabSelectListener? = null

    init {
        orientation = HORIZONTAL
        tabs.forEachIndexed { index, tab ->
            val tabView = ListTabBinding.inflate(LayoutInflater.from(context), this, false).root
            tabView.bind(tab)
            tabView.setOnClickListener { selectTab(tab, true) }
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(tabView)
        }
        refreshTabs()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        onTabSelectListener = listener
    }

    fun getTabFromIndex(index: Int): Tab? = tabs.getOrNull(index)

    /**
     * Selects the tab and tells the listener: a new tab gives onTabSelected, the current one
     * onTabReselected. A null tab does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectTab(tab: Tab?, animate: Boolean) {
        val newIndex = tabs.indexOf(tab)
        if (tab == null || newIndex < 0) return
        if (newIndex == selectedIndex) {
            onTabSelectListener?.onTabReselected(newIndex, tab)
        } else {
            val lastIndex = selectedIndex
            selectedIndex = newIndex
            refreshTabs()
            onTabSelectListener?.onTabSelected(lastIndex, tabs.getOrNull(lastIndex), newIndex, tab)
        }
    }

    /**
     * Shows the tab as selected without telling the listener, for screens reached another way.
     */
    fun selectTabInBottomBar(index: Int) {
        if (index !in tabs.indices) return
        selectedIndex = index
        refreshTabs()
    }

    /**
     * Portal look (white tabs) or territory look (grey tabs).
     */
    fun updateTabs(isPortail: Boolean) {
        tabColor = ContextCompat.getColor(context, if (isPortail) android.R.color.white else R.color.gray_737579)
        refreshTabs()
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        refreshTabs()
    }

    private fun refreshTabs() {
        tabViews.forEachIndexed { index, tabView ->
            tabView.isSelected = index == selectedIndex
            tabView.setTabColor(if (index == selectedIndex) indicatorColor else tabColor)
        }
    }
}
