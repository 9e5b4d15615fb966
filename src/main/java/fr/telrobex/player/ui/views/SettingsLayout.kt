/*
 * Builds the player's settings panel: a main page with quality, speed and auto-next rows, and a
 * sub-page listing radio choices for either quality or speed. Attaching the view reads the saved
 * speed, fills the rows and plays an entry animation. Tapping a row fills detailsView, and
 * toggleAnim slides between the two pages. Each choice is reported through Listener, and hide then
 * slides the panel out on phones or closes it at once on tablets. The player pushes state in
 * through onMediaPlayingStarted, onVideoTrackDetected and onVideoHeightChanged, which decide which
 * rows show and how the automatic quality is labelled.
 */
package fr.telrobex.player.ui.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import fr.telrobex.player.anims.AnimManager
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.QualityUtils.Quality
import fr.telrobex.player.util.UserPrefsUtils

import java.util.ArrayList

/**
 * listener is lateinit and is read in onAttachedToWindow and in click handlers, so it must be
 * assigned before the view is attached, or Kotlin throws UninitializedPropertyAccessException.
 */
internal class SettingsLayout : RelativeLayout, IFtvControllerItemView {

    /**
     * The lazy lookups run only on first access, which is after the constructor has inflated the
     * layout into this view. Touching any of them earlier would find nothing.
     */
    private val closeView by lazy { findViewById<View>(R.id.settings_close) }
    internal val subMenuTitle: TextView by lazy { findViewById<TextView>(R.id.settings_sub_menu_title) }
    internal val backView: ImageView by lazy { findViewById<ImageView>(R.id.settings_back) }
    internal val titleView: TextView by lazy { findViewById<TextView>(R.id.settings_title) }
    private val principalLayout by lazy { findViewById<View>(R.id.settings_principal_layout) }
    private val autoNextView: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.settings_auto_next) }
    private val qualityView by lazy { findViewById<View>(R.id.settings_quality_video) }
    /**
     * The quality and speed rows reuse one item layout, so label and value are looked up inside
     * each row rather than from the whole panel, where the ids would be ambiguous.
     */
    private val qualityItemLabel: TextView by lazy {
        qualityView.findViewById<TextView>(R.id.settings_item_label)
    }
    private val qualityItemValue: TextView by lazy {
        qualityView.findViewById<TextView>(R.id.settings_item_value)
    }
    private val speedView by lazy { findViewById<View>(R.id.settings_speed_video) }
    private val speedItemLabel: TextView by lazy {
        speedView.findViewById<TextView>(R.id.settings_item_label)
    }
    private val speedItemValue: TextView by lazy {
        speedView.findViewById<TextView>(R.id.settings_item_value)
    }

    /**
     * Holds the sub-page choices and is rebuilt each time a row is opened. Each child's id is set
     * to its list index, and the check logic depends on that.
     */
    internal val detailsView: RadioGroup by lazy { findViewById<RadioGroup>(R.id.settings_details) }

    /**
     * Bold marks the checked choice and regular marks every other one; the two colours do the same
     * for the quality info text.
     */
    private val fontRegular by lazy { createFontRegular(context) }
    private val fontBold by lazy { createFontBold(context) }

    private val colorText by lazy { createColorText(context) }
    private val colorTextDisable by lazy { createColorTextDisable(context) }

    /**
     * The off-screen offset is 1.2 times the screen width, read once at construction; for example,
     * a width of 1080 px gives 1296. It slides the panel and the details list fully out of view.
     */
    private val ANIMATION_TRANSLATION_X_120 = (resources.displayMetrics.widthPixels * 1.2).toFloat()
    private var ANIMATION_TRANSLATION_X_0 = 0f
    /**
     * The smaller offsets all derive from one dimension. If it resolves to 31 px, X_30 is 31,
     * X_180 is 186, and X_15 is 15, because the integer division happens before the conversion to
     * float.
     */
    private val ANIMATION_TRANSLATION_X_30 = toPixel(R.dimen.ftv_player_settings_anim_translate).toFloat()
    private val ANIMATION_TRANSLATION_X_180 = (toPixel(R.dimen.ftv_player_settings_anim_translate) * 6).toFloat()
    private val ANIMATION_TRANSLATION_X_15 = (toPixel(R.dimen.ftv_player_settings_anim_translate) / 2).toFloat()
    /**
     * Holds -1 until a row is opened, then QUALITY_ITEM or SPEED_ITEM. updateDimensions reads it
     * to tell whether the quality list is showing.
     */
    private var indexSettingsItemSelected = -1
    private var qualityList: List<Quality> = emptyList()
    /**
     * Stays at -1 until onVideoHeightChanged is called. Only a positive height adds the resolution
     * to the "automatic" quality label.
     */
    private var videoHeight = -1

    private var selectedQuality: Quality? = null
    private var selectedSpeed = 1f
    lateinit var listener: Listener
    /**
     * Starts true and is cleared on attach. hide uses it so the close animation and
     * onSettingsClosed run once per attach, even though both the close button and
     * onDetachedFromWindow call hide.
     */
    private var hidden = true

    constructor(context: Context) : super(context) {
        // Inflation must come first, because every lazy view used below resolves against the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_settings_view, this)
        setBackgroundResource(R.drawable.ftv_player_settings_view_background)
        // On tablets the panel is a fixed-width side sheet pinned to the end edge. refreshPadding
        // later casts layoutParams to FrameLayout.LayoutParams on tablets and relies on this
        // assignment.
        if (DeviceUtil.isTabletDevice(context)) {
            layoutParams = FrameLayout.LayoutParams(getDimen(R.dimen.ftv_player_settings_view_width), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            }
        }
        closeView.setOnClickListener { hide() }
        qualityView.setOnClickListener { showQualityVideoDetails() }
        speedView.setOnClickListener { showSpeedDetails() }
        // Back always returns from the sub-page to the main page.
        backView.setOnClickListener { toggleAnim(false) }
        refreshPadding()
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Builds the row's spoken text from the label plus the cleaned speed value. It is rebuilt by
     * updateSpeedText each time the value changes.
     */
    private fun updateSettingsSpeedContentDescription() =
        speedView.setContentDescription(
            "${speedItemLabel.text} ${getFormattedSpeedValueContentDescription(speedItemValue.text.toString())}",
        )

    /**
     * Removes the `x` of the speed label and uses a comma as decimal separator, for screen readers
     */
    private fun getFormattedSpeedValueContentDescription(unformattedDescription: String) =
        unformattedDescription.replace(X, "").replace(".", ",")

    /**
     * Margins and the automatic-quality label depend on orientation, so both are recomputed when
     * the configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }

    override fun updateDimensions() {
        refreshPadding()
        updateQualityText()
        // On phones the automatic label shows the resolution only in landscape, so an open quality
        // list is rebuilt after rotation to pick up the new labels. Tablets always show the
        // resolution, so they skip the rebuild.
        if (!DeviceUtil.isTabletDevice(context) && detailsView.isVisible && indexSettingsItemSelected == QUALITY_ITEM) setQualityVideoItems()
    }

    /**
     * Runs on each attach. It reopens the panel state, falls back to speed 1 when no preference is
     * stored, then animates in and focuses the title for screen readers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hidden = false
        selectedSpeed = UserPrefsUtils.getSelectedSpeed(context) ?: 1f
        doAnimations()
        setQualityVideoText()
        setSpeedVideoText()
        loadAutoNextView()
        AccessibilityUtils.doAutoFocus(titleView)
    }

    /**
     * The checked state is set before the change listener is attached, so loading the current
     * value does not report a change back to the listener.
     */
    private fun loadAutoNextView() {
        autoNextView.apply {
            visibility = if (listener.shouldDisplayAutoNextView()) View.VISIBLE else View.GONE
            isChecked = listener.isAutoPlayNextVideo()
            setOnCheckedChangeListener { _, isChecked ->
                listener.onAutoPlayNextChanged(isChecked)
            }
        }
    }

    /**
     * Detaching runs the same close path as the close button, so the listener gets
     * onSettingsClosed unless hide already ran.
     */
    override fun onDetachedFromWindow() {
        hide()
        super.onDetachedFromWindow()
    }

    private fun setSpeedVideoText() {
        speedItemLabel.text = resources.getString(R.string.ftv_player_settings_speed_video)
        updateSpeedText()
    }

    /**
     * Fills the sub-page before toggleAnim makes it visible. Focus on the sub-menu title is
     * delayed by the length of the slide animation.
     */
    private fun showSpeedDetails() {
        indexSettingsItemSelected = SPEED_ITEM
        subMenuTitle.text = resources.getString(R.string.ftv_player_settings_speed_video)
        setSpeedItems()
        toggleAnim(true)
        listener.onSpeedOpen()
        AccessibilityUtils.doAutoFocus(subMenuTitle, ANIMATION_DURATION_320)
    }

    /**
     * Does nothing while the quality row is hidden. onVideoTrackDetected calls this again once the
     * row becomes visible.
     */
    private fun setQualityVideoText() {
        if (qualityView.isGone) return
        qualityItemLabel.text = resources.getString(R.string.ftv_player_settings_qualite_video)
        qualityItemValue.text = getTextForCurrentQuality(selectedQuality)
    }

    private fun showQualityVideoDetails() {
        indexSettingsItemSelected = QUALITY_ITEM
        subMenuTitle.text = resources.getString(R.string.ftv_player_settings_qualite_video)
        setQualityVideoItems()
        toggleAnim(true)
        listener.onQualityOpen()
        AccessibilityUtils.doAutoFocus(subMenuTitle, ANIMATION_DURATION_320)
    }

    /**
     * On phones the panel slides off to the right and close runs when the slide ends. On tablets
     * there is no slide, so close runs immediately.
     */
    private fun hide() {
        if (hidden) return
        hidden = true
        if (!DeviceUtil.isTabletDevice(context)) {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_0, ANIMATION_TRANSLATION_X_120)
                    .setDuration(ANIMATION_DURATION_250).apply {
                        interpolator = AnimManager.reverseInterpolator
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                // Not implemented
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                close()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // Not implemented
                            }

                            override fun onAnimationStart(animation: Animator) {
                                // Not implemented
                            }
                        })
                    }.start()
        } else {
            close()
        }
    }

    /**
     * Resets to the main page for the next opening and drops the auto-next change listener, which
     * loadAutoNextView attaches again on the next attach.
     */
    private fun close() {
        toggleAnim(false)
        autoNextView.setOnCheckedChangeListener(null)
        listener.onSettingsClosed()
    }

    /**
     * True when at least one of the quality or speed rows is shown, meaning the panel has
     * something to offer.
     */
    fun shouldBeVisible(): Boolean {
        return (qualityView.isVisible || speedView.isVisible)
    }

    private fun setSpeedItems() {
        with(detailsView) {
            // Clearing the check before removing the children stops the group from keeping a
            // checked id that belonged to the old buttons.
            clearCheck()
            removeAllViews()
        }
        // Each button's id is its index in SPEED_ARRAY, so the RadioGroup can uncheck the previous
        // choice when another one is checked.
        UserPrefsUtils.SPEED_ARRAY.forEach { speed ->
            LayoutInflater.from(context)
                .inflate(R.layout.ftv_player_settings_speed_item_radio, detailsView, false)
                .apply {
                    with(this as AppCompatRadioButton) {
                        text = getSpeedLabel(speed)
                        id = UserPrefsUtils.SPEED_ARRAY.indexOf(speed)
                        // The checked state is set before the change listener is attached, so
                        // building the list does not trigger selectSpeed. The typeface is set by
                        // hand here for the same reason.
                        isChecked = speed == selectedSpeed
                        typeface = if (isChecked) fontBold else fontRegular
                        contentDescription = getFormattedSpeedValueContentDescription(text.toString())

                        // When the user checks another speed, the newly checked button turns bold
                        // and selects its speed, and the group's uncheck of the old button turns
                        // that one regular.
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) {
                                typeface = fontBold
                                selectSpeed(speed)
                            } else typeface = fontRegular
                        }
                    }
                    detailsView.addView(this)
                }
        }
    }

    /**
     * In each quality row the radio button sits inside the inflated item, so checkQualityPosition
     * sets the checked state, typeface and info colour of every row by hand.
     */
    private fun setQualityVideoItems() {

        detailsView.removeAllViews()

        qualityList.forEachIndexed { position, quality ->
            LayoutInflater.from(context).inflate(R.layout.ftv_player_settings_quality_item_radio, detailsView, false)
                .apply {
                    val radioButton = findViewById<AppCompatRadioButton>(R.id.radio_button)
                    val qualiteInfo = findViewById<TextView>(R.id.qualite_info)

                    // When the current choice is automatic, the label is built as if forced, so it
                    // includes the resolution on every device.
                    radioButton.text = getTextForCurrentQuality(quality, selectedQuality == Quality.AUTOMATIC)

                    qualiteInfo.text = quality.getInfo(context) ?: ""

                    // The spoken text adds the row's place in the list; for example, the third of
                    // five rows ends with "3 sur 5".
                    radioButton.contentDescription = "${radioButton.text} ${qualiteInfo.text} ${position + 1} sur ${qualityList.size}"

                    // STANDARD, HIGH and COMPACT get an end icon. Any other quality passes null,
                    // which leaves the row without an icon.
                    getQualityDrawable(quality)?.let {
                        ContextCompat.getDrawable(context, it)
                    }.also { icon ->
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }

                    // The row's id is its list position, which checkQualityPosition compares
                    // against.
                    id = position

                    detailsView.addView(this)

                    radioButton.setOnClickListener {
                        checkQualityPosition(position)
                        selectVideoQuality(quality)
                    }

                    // The info text is also clickable, so tapping it selects the row just like
                    // tapping the button.
                    qualiteInfo.setOnClickListener {
                        checkQualityPosition(position)
                        selectVideoQuality(quality)
                    }
                }
        }
        // If the selected quality is not in the list, indexOf gives -1, which matches no row.
        // Every row is then shown unchecked, in regular type, with the disabled colour.
        checkQualityPosition(qualityList.indexOf(selectedQuality))
    }

    /**
     * Walks every row and marks only the one whose id equals position. The others are reset, so
     * the call works whether or not a row was checked before.
     */
    private fun checkQualityPosition(position: Int) {
        val range = 0 until detailsView.childCount
        range.forEach {
            val view = detailsView.getChildAt(it)
            val radiobutton = view.findViewById<AppCompatRadioButton>(R.id.radio_button)
            radiobutton.isChecked = view.id == position
            radiobutton.typeface = if (view.id == position) fontBold else fontRegular

            view.findViewById<TextView>(R.id.qualite_info).setTextColor(if (view.id == position) colorText else colorTextDisable)
        }
    }

    /**
     * Live playback hides the speed row, and the saved quality preference is reloaded for each new
     * stream.
     */
    fun onMediaPlayingStarted(isLive: Boolean) {
        speedView.isVisible = !isLive
        selectedQuality = UserPrefsUtils.getSelectedVideoQuality(context)
        refreshPadding()
    }

    fun onVideoTrackDetected(trackFormats: ArrayList<TrackFormat>?) {
        qualityList = QualityUtils.getQualityList(trackFormats)
        // The quality row appears only when the list has more than two entries; a list of one or
        // two entries keeps it hidden.
        if (qualityList.size > 2) qualityView.visibility = View.VISIBLE else qualityView.visibility = View.GONE
        setQualityVideoText()
    }

    fun onVideoHeightChanged(height: Int) {
        videoHeight = height
    }

    /**
     * Ignored while the speed row is hidden (live playback) or when the same speed is chosen
     * again. Otherwise it notifies the listener, updates the row text and closes the panel.
     */
    private fun selectSpeed(speed: Float) {
        if (speedView.isGone) return
        if (selectedSpeed == speed) return
        listener.onSpeedSelected(speed)
        selectedSpeed = speed
        updateSpeedText()
        hide()
    }

    private fun updateQualityText() {
        if (qualityView.isGone) return
        qualityItemValue.text = getTextForCurrentQuality(selectedQuality)
    }

    private fun updateSpeedText() {
        speedItemValue.text = getSpeedLabel(selectedSpeed)
        updateSettingsSpeedContentDescription()
    }

    /**
     * Nothing is reported while the quality row is hidden, or while selectedQuality is still null,
     * or when the same quality is chosen again. A change notifies the listener, updates the row
     * and closes the panel.
     */
    private fun selectVideoQuality(quality: Quality?) {
        if (qualityView.isGone) return
        selectedQuality?.let { videoQuality ->
            if (videoQuality != quality) {
                listener.onQualitySelected(quality)
                selectedQuality = quality
                updateQualityText()
                hide()
            }
        }
    }

    /**
     * The AUTOMATIC label gets the resolution of the current video height appended when it is
     * forced, in landscape, or on a tablet, for example "automatic (title for that height)". A
     * height of zero or below leaves the plain label. A null quality yields an empty string.
     */
    private fun getTextForCurrentQuality(quality: Quality?, forceQualityForAutomatic: Boolean = false): String {
        var qualityText: String
        when (quality) {
            Quality.AUTOMATIC -> {
                qualityText = resources.getString(fr.telrobex.player.R.string.ftv_player_settings_qualite_video_automatique)
                if (forceQualityForAutomatic || DeviceUtil.isLandscape(context) || DeviceUtil.isTabletDevice(context)) {
                    val videoQuality = if (videoHeight > 0) QualityUtils.getQuality(videoHeight) else null
                    videoQuality?.let { qualityText += " (${videoQuality.getTitle(context)})" }
                }
            }
            else -> {
                qualityText = quality?.getTitle(context) ?: ""
            }
        }
        return qualityText
    }

    private fun getSpeedLabel(speed: Float): String {
        // Normal speed uses its own string. Any other speed shows the prefix and the float's text,
        // so 2f reads "x 2.0" and 1.5f reads "x 1.5".
        return if (speed == 1f) resources.getString(R.string.ftv_player_settings_default_speed) else "$X $speed"
    }

    private fun getQualityDrawable(quality: Quality?) = when (quality) {
        Quality.STANDARD -> R.drawable.ftv_player_ic_quality_sd
        Quality.HIGH -> R.drawable.ftv_player_ic_quality_hd
        Quality.COMPACT -> R.drawable.ftv_player_ic_quality_eco
        else -> null
    }

    /**
     * Rereads the margins from resources so that the values for the current configuration apply.
     */
    private fun refreshPadding() {
        if (DeviceUtil.isTabletDevice(context)) {
            // On tablets, the top and end margins share one dimension, and the bottom margin has
            // its own.
            val padding = toPixel(R.dimen.ftv_player_settings_view_margin_tr)
            (layoutParams as FrameLayout.LayoutParams).setMargins(0, padding, padding, toPixel(R.dimen.ftv_player_settings_view_margin_bottom))
        }

        val margin = toPixel(R.dimen.ftv_player_settings_title_margin_top)
        (titleView.layoutParams as LayoutParams).topMargin = margin

        (subMenuTitle.layoutParams as LayoutParams).topMargin = margin

        val paddingLeft = toPixel(R.dimen.ftv_player_settings_item_margin_left)
        val paddingRight = toPixel(R.dimen.ftv_player_settings_item_margin_right)

        (titleView.layoutParams as LayoutParams).leftMargin = paddingLeft

        (principalLayout.layoutParams as FrameLayout.LayoutParams).setMargins(paddingLeft, 0, paddingRight, 0)
        // The sub-page margins are applied only while it is visible; a hidden details list keeps
        // its earlier margins until the next refresh.
        if (detailsView.isVisible) {
            val paddingLeftDetails = toPixel(R.dimen.ftv_player_settings_details_margin_left)
            val paddingRightDetails = toPixel(R.dimen.ftv_player_settings_details_margin_right)
            (detailsView.layoutParams as FrameLayout.LayoutParams).setMargins(paddingLeftDetails, 0, paddingRightDetails, 0)
        }

        // Changing fields on existing layout params does not by itself trigger a new layout, so
        // one is requested here.
        requestLayout()
    }

    /**
     * Sets the starting state before building the animators, so the first frame does not flash the
     * panel at its resting position.
     */
    private fun doAnimations() {
        prepareToAnimate()
        startAnimation()
    }

    private fun startAnimation() {
        val titleAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, ANIMATION_ALPHA_0, ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)

        val listAnimator = ObjectAnimator.ofFloat(principalLayout, View.ALPHA, ANIMATION_ALPHA_0, ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)

        val interpolator = LinearInterpolator()
        titleAnimator.interpolator = interpolator
        listAnimator.interpolator = interpolator

        // Title and main list fade in together on every device. Phones add the slide of the whole
        // panel from off-screen, with the title coming from the left and the list from the right.
        with(AnimatorSet()) {
            val builder = play(titleAnimator).with(listAnimator)

            // Translate whole view
            if (DeviceUtil.isTabletDevice(context).not()) {
                val translateAnimator = ObjectAnimator.ofFloat(this@SettingsLayout, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_120, ANIMATION_TRANSLATION_X_0)
                        .setDuration(ANIMATION_DURATION_250)

                val animator1 = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, -ANIMATION_TRANSLATION_X_30,
                        ANIMATION_TRANSLATION_X_0).setDuration(ANIMATION_DURATION_320)

                val animator2 = ObjectAnimator.ofFloat(principalLayout, View.TRANSLATION_X, ANIMATION_TRANSLATION_X_30,
                        ANIMATION_TRANSLATION_X_0).setDuration(ANIMATION_DURATION_320)

                animator1.interpolator = AnimManager.customInterpolator
                animator2.interpolator = AnimManager.customInterpolator
                translateAnimator.interpolator = AnimManager.customInterpolator

                builder.with(translateAnimator)
                        .with(animator1).with(animator2)
            }
            start()
        }
    }

    /**
     * Parks the sub-menu title and details list off to the right and fully transparent, so that
     * toggleAnim(true) can bring them in from there.
     */
    private fun prepareToAnimate() {
        if (DeviceUtil.isTabletDevice(context).not()) {
            // Translate whole ui
            translationX = ANIMATION_TRANSLATION_X_120

            titleView.translationX = -ANIMATION_TRANSLATION_X_30
            principalLayout.translationX = ANIMATION_TRANSLATION_X_30
        }
        subMenuTitle.translationX = ANIMATION_TRANSLATION_X_180

        detailsView.translationX = ANIMATION_TRANSLATION_X_120

        titleView.alpha = 0f
        subMenuTitle.alpha = 0f
        detailsView.alpha = 0f
        principalLayout.alpha = 0f
    }

    /**
     * Opening fades and slides the main page out to the left while the sub-page comes in from the
     * right 100 ms later. Closing runs the mirror image, with the outgoing sub-page starting
     * immediately and the main page 100 ms later.
     */
    private fun toggleAnim(openDetails: Boolean) {
        // Fade out
        val titleAlphaAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, if (openDetails) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0,
                if (openDetails) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)

        val principalLayoutAlphaAnimator = ObjectAnimator.ofFloat(principalLayout, View.ALPHA, if (openDetails) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0,
                if (openDetails) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1)
                .setDuration(ANIMATION_DURATION_320)

        // Fade in
        val detailsAlphaAnimator = ObjectAnimator.ofFloat(detailsView, View.ALPHA, if (openDetails) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1,
                if (openDetails) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0)
                .setDuration(ANIMATION_DURATION_320)

        val subMenuTitleAlphaAnimator = ObjectAnimator.ofFloat(subMenuTitle, View.ALPHA, if (openDetails) ANIMATION_ALPHA_0 else ANIMATION_ALPHA_1,
                if (openDetails) ANIMATION_ALPHA_1 else ANIMATION_ALPHA_0)
                .setDuration(if (DeviceUtil.isTabletDevice(context)) ANIMATION_DURATION_100 else ANIMATION_DURATION_320)

        val interpolator = LinearInterpolator()
        titleAlphaAnimator.interpolator = interpolator
        principalLayoutAlphaAnimator.interpolator = interpolator
        detailsAlphaAnimator.interpolator = interpolator
        subMenuTitleAlphaAnimator.interpolator = interpolator

        // Main ui translate
        val titleTranslateAnimator = ObjectAnimator.ofFloat(subMenuTitle, View.TRANSLATION_X,
                if (openDetails) (if (DeviceUtil.isTabletDevice(context)) ANIMATION_TRANSLATION_X_30 else ANIMATION_TRANSLATION_X_180) else ANIMATION_TRANSLATION_X_0,
                if (openDetails) ANIMATION_TRANSLATION_X_0 else (if (DeviceUtil.isTabletDevice(context)) ANIMATION_TRANSLATION_X_30 else ANIMATION_TRANSLATION_X_180))
                .setDuration(if (DeviceUtil.isTabletDevice(context)) ANIMATION_DURATION_100 else ANIMATION_DURATION_320)

        val detailsTranslateAnimator = ObjectAnimator.ofFloat(detailsView, View.TRANSLATION_X, if (openDetails) ANIMATION_TRANSLATION_X_120 else ANIMATION_TRANSLATION_X_0,
                if (openDetails) ANIMATION_TRANSLATION_X_0 else ANIMATION_TRANSLATION_X_120)
                .setDuration(ANIMATION_DURATION_320)

        // On tablets the title moves only a short way; on phones it moves the larger offset.
        val titleTranslation = if (DeviceUtil.isTabletDevice(context)) ANIMATION_TRANSLATION_X_15 else ANIMATION_TRANSLATION_X_180
        val titleTranslateAnimator2 = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, if (openDetails) ANIMATION_TRANSLATION_X_0 else -titleTranslation,
                if (openDetails) -titleTranslation else ANIMATION_TRANSLATION_X_0)
                .setDuration(ANIMATION_DURATION_320)

        val detailsTranslateAnimator2 = ObjectAnimator.ofFloat(principalLayout, View.TRANSLATION_X, if (openDetails) ANIMATION_TRANSLATION_X_0 else -ANIMATION_TRANSLATION_X_120,
                if (openDetails) -ANIMATION_TRANSLATION_X_120 else ANIMATION_TRANSLATION_X_0)
                .setDuration(ANIMATION_DURATION_320)

        // The interpolators swap with the direction, so each view uses the same curve whether it
        // is leaving or returning.
        titleTranslateAnimator.interpolator = if (openDetails) AnimManager.customInterpolator else AnimManager.reverseInterpolator
        detailsTranslateAnimator.interpolator = if (openDetails) AnimManager.customInterpolator else AnimManager.reverseInterpolator
        titleTranslateAnimator2.interpolator = if (openDetails) AnimManager.reverseInterpolator else AnimManager.customInterpolator
        detailsTranslateAnimator2.interpolator = if (openDetails) AnimManager.reverseInterpolator else AnimManager.customInterpolator

        titleAlphaAnimator.startDelay = if (openDetails) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        principalLayoutAlphaAnimator.startDelay = if (openDetails) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        detailsAlphaAnimator.startDelay = if (openDetails) ANIMATION_DELAY_100 else ANIMATION_DELAY_0
        subMenuTitleAlphaAnimator.startDelay = if (openDetails) ANIMATION_DELAY_100 else ANIMATION_DELAY_0
        titleTranslateAnimator2.startDelay = if (openDetails) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        detailsTranslateAnimator2.startDelay = if (openDetails) ANIMATION_DELAY_0 else ANIMATION_DELAY_100
        detailsTranslateAnimator.startDelay = if (openDetails) ANIMATION_DELAY_100 else ANIMATION_DELAY_0
        titleTranslateAnimator.startDelay = if (openDetails) ANIMATION_DELAY_100 else ANIMATION_DELAY_0

        with(AnimatorSet()) {
            play(titleAlphaAnimator)
                    .with(principalLayoutAlphaAnimator)
                    .with(subMenuTitleAlphaAnimator)
                    .with(detailsAlphaAnimator)
                    .with(titleTranslateAnimator2)
                    .with(detailsTranslateAnimator2)
                    .with(titleTranslateAnimator)
                    .with(detailsTranslateAnimator)

            // Visibility changes at the two ends of the set. The sub-page becomes visible before
            // it slides in, and it is removed from layout only after it has slid out.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // Not implemented
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!openDetails) {
                        subMenuTitle.visibility = View.GONE
                        detailsView.visibility = View.GONE
                        backView.visibility = View.GONE
                        // Focus returns to the main title after the sub-page has left, delayed by
                        // the length of the animation.
                        AccessibilityUtils.doAutoFocus(titleView, ANIMATION_DURATION_320)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Not implemented
                }

                override fun onAnimationStart(animation: Animator) {
                    if (openDetails) {
                        detailsView.visibility = View.VISIBLE
                        subMenuTitle.visibility = View.VISIBLE
                        backView.visibility = View.VISIBLE
                    } else {
                        // Back becomes invisible at once so it cannot be tapped again during the
                        // return. It is set to GONE when the animation ends.
                        backView.visibility = View.INVISIBLE
                    }
                }
            })

            start()
        }
    }

    /**
     * Converts a dimension resource to whole pixels for the current configuration.
     */
    private fun toPixel(dimenId: Int) = resources.getDimensionPixelSize(dimenId)

    /**
     * Callbacks to the player: open and close events, the chosen speed or quality, and the
     * auto-next switch state, which the panel both reads and reports.
     */
    interface Listener {
        fun onSpeedOpen()
        fun onQualityOpen()
        fun onSettingsClosed()
        fun onSpeedSelected(speed: Float)
        fun onQualitySelected(quality: Quality?)
        fun onAutoPlayNextChanged(isAutoPlayNextChecked: Boolean)
        fun shouldDisplayAutoNextView(): Boolean
        fun isAutoPlayNextVideo(): Boolean
    }

    companion object {
        /**
         * Prefix used for speed labels, and stripped again for screen readers.
         */
        private const val X = "x"
        /**
         * Values stored in indexSettingsItemSelected to record which sub-page was opened.
         */
        const val QUALITY_ITEM = 0
        const val SPEED_ITEM = 1
        const val ANIMATION_DURATION_250 = 250L
        const val ANIMATION_DURATION_320 = 320L
        const val ANIMATION_DURATION_100 = 100L
        const val ANIMATION_DELAY_100 = 100L
        const val ANIMATION_DELAY_0 = 0L
        const val ANIMATION_ALPHA_0 = 0f
        const val ANIMATION_ALPHA_1 = 1f
    }
}
