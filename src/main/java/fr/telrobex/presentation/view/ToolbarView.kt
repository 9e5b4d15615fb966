/*
 * A custom toolbar layout that inflates its child views into itself. At construction it sets their
 * visibility, text, colors, icons and accessibility from XML attributes. After that, screens
 * change them and attach tap callbacks through setters. Every member works through the single
 * binding field. In Kotlin that field is initialized after the super call but before the
 * constructor body reads the styled attributes, so the body can already use it.
 */
package fr.telrobex.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ToolbarViewBinding

class ToolbarView : ConstraintLayout {

    /**
     * Inflating with attachToParent true adds the toolbar's child views directly to this
     * ConstraintLayout.
     */
    private val binding = ToolbarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Despite its name, color is used as a drawable resource id here.
     */
    fun setHeaderImage(color: Int) {
        binding.headerImage.setImageResource(color)
    }

    /**
     * The drawable resource becomes the top compound drawable. Passing null for the other sides
     * clears any left, right or bottom drawable.
     */
    fun setLocationImage(color: Int) {
        binding.headerLocation.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, color), null, null)
    }

    fun setText(text: String) {
        binding.headerText.text = text
    }

    fun headerTextVisibility(isVisible: Boolean) {
        binding.headerText.isVisible = isVisible
    }

    fun setSettingsImage(color: Int) {
        binding.headerUser.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, color), null, null)
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value. The two text
     * color setters below work the same way.
     */
    fun setToolbarBackgroundColor(color: Int) {
        binding.toolbarView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setHeaderLocationTextColor(color: Int) {
        binding.headerLocation.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setHeaderSettingsTextColor(color: Int) {
        binding.headerUser.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Each click setter replaces any earlier listener on the same child view.
     */
    fun setOnHeaderImageClickListener(onnHeaderImageTapped: () -> Unit) {
        binding.headerImage.setOnClickListener {
            onnHeaderImageTapped()
        }
    }

    fun setHeaderImageContentDescription(contentDescription: String) {
        binding.headerImage.contentDescription = contentDescription
    }

    fun setOnHeaderUserClickListener(onHeaderUserTapped: () -> Unit) {
        binding.headerUser.setOnClickListener {
            onHeaderUserTapped()
        }
    }

    fun setOnHeaderLocationClickListener(onHeaderLocationTapped: () -> Unit) {
        binding.headerLocation.setOnClickListener {
            onHeaderLocationTapped()
        }
    }

    fun setOnHeaderBackClickListener(onHeaderBackTapped: () -> Unit) {
        binding.headerBack.setOnClickListener {
            onHeaderBackTapped()
        }
    }

    /**
     * A null description keeps the current one. The header text is always marked as an
     * accessibility heading.
     */
    fun setHeaderTextAccessibility(contentDescription: String? = null) {
        contentDescription?.run {
            binding.headerText.contentDescription = this
        }
        ViewCompat.setAccessibilityHeading(binding.headerText, true)
    }

    fun setHeaderBackContentDescription(contentDescription: String) {
        binding.headerBack.contentDescription = contentDescription
    }

    fun setOnHeaderCrossClickListener(onHeaderCrossTapped: () -> Unit) {
        binding.headerCross.setOnClickListener {
            onHeaderCrossTapped()
        }
    }

    fun setHeaderBackVisibility(isVisible: Boolean) {
        binding.headerBack.isVisible = isVisible
    }

    /**
     * Both shorter constructors end in the three-argument one. Only that one calls super and
     * applies the attributes.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Each getter reads an entry of the ToolbarView styleable by index. Its default is used
        // when the attribute is unset, including when attrs is null.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarView).apply {
            binding.root.setBackgroundColor(getColor(1, ContextCompat.getColor(getContext(), android.R.color.white)))
            binding.headerLocation.apply {
                // With no attributes set, the location, image and user views are visible, while
                // back, cross and text are hidden.
                visibility = if (getBoolean(8, true)) View.VISIBLE else View.GONE
                AccessibilityHelper.setViewAsAButton(this)
                contentDescription = context.getString(R.string.content_description_toolbar_location_btn)
            }
            binding.headerBack.apply {
                visibility = if (getBoolean(4, false)) View.VISIBLE else View.GONE
                // The back icon is replaced only when a drawable attribute is given. Otherwise the
                // layout's own image stays.
                getDrawable(0)?.run {
                    setImageDrawable(this)
                }
                AccessibilityHelper.setViewAsAButton(this)
            }
            binding.headerImage.apply {
                visibility = if (getBoolean(6, true)) View.VISIBLE else View.GONE
                AccessibilityHelper.disableClassAnnouncementDelegate(this)
            }
            binding.headerUser.apply {
                visibility = if (getBoolean(10, true)) View.VISIBLE else View.GONE
                AccessibilityHelper.setViewAsAButton(this)
                contentDescription = context.getString(R.string.content_description_toolbar_preferences_btn)
            }
            binding.headerCross.apply {
                visibility = if (getBoolean(5, false)) View.VISIBLE else View.GONE
            }
            binding.headerText.apply {
                visibility = if (getBoolean(7, false)) View.VISIBLE else View.GONE
                // An unset string attribute yields null, which leaves the header text empty.
                text = getString(3)
                setTextColor(getColor(11, ContextCompat.getColor(context, android.R.color.white)))
                if (getBoolean(9, false)) {
                    // Bold is applied on top of the current typeface, so the font family is kept.
                    setTypeface(typeface, Typeface.BOLD)
                }
                // An optional drawable is placed left of the text, clearing any other compound
                // drawables.
                getDrawable(2)?.run {
                    setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                }
            }
        }
    }
}
