package fr.telrobex.presentation.view.bottom_nav_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fr.telrobex.presentation.databinding.ViewTabBinding

/**
 * One tab of the AnimatedBottomBar (root of list_tab): icon above title.
 */
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(tab: AnimatedBottomBar.Tab) {
        binding.iconView.setImageResource(tab.icon)
        binding.textView.text = tab.title
        contentDescription = tab.title
    }

    /**
     * Tints icon and title with the given colour.
     */
    fun setTabColor(color: Int) {
        binding.iconView.setColorFilter(color)
        binding.textView.setTextColor(color)
    }
}
