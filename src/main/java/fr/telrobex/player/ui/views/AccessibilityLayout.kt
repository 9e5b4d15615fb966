/*
 * A player panel for choosing audio and subtitle tracks, with a close control and a link to the
 * system captioning settings. Callers set the current selections with onAudioTrackSelected and
 * onSubtitlesTrackSelected, then pass the detected track lists to onAudioTrackDetected and
 * onSubtitlesTrackDetected. Each detection call rebuilds its radio group only when the list or the
 * checked state no longer matches, checks the button for the stored selection and bolds it. User
 * picks go back through Listener. The stored lists are replayed when the view is attached to a
 * window, so the groups are rebuilt against the latest selections.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getIcon
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.logger.Log

import java.util.Arrays

class AccessibilityLayout(context: Context) : ConstraintLayout(context), IFtvControllerItemView {

    interface Listener {
        fun onAccessibilityClosed()
        fun onAccessibilitySettings()
        fun onSubtitleSelected(track: TrackFormat?)
        fun onAudioSelected(track: TrackFormat?)
    }

    /**
     * Every callback goes through a safe call, so while this is null the panel still reacts to
     * clicks but reports nothing.
     */
    var listener:Listener? = null

    /**
     * Loaded on first use; onCheckChanged puts the bold face on the checked button and the regular
     * face on the others.
     */
    private val fontRegular: Typeface? by lazy {
            ResourcesCompat.getFont(context, R.font.font_ftv_brown_regular) }
    private val fontBold: Typeface? by lazy {
            ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.ftv_player_accessibility_text) }
    private val disabledString by lazy { resources.getString(R.string.ftv_player_subtitle_dialog_none_text) }

    /**
     * These lookups must first run after the inflate call in init, or the layout's views are not
     * yet children and are not found.
     */
    private val audioRadioGroup: RadioGroup by lazy {
        return@lazy findViewById<RadioGroup>(R.id.accessibility_audio_radio)
    }
    private val subtitlesRadioGroup: RadioGroup by lazy {
        return@lazy findViewById<RadioGroup>(R.id.accessibility_subtitles_radio)
    }
    private val closeView: View by lazy {
        return@lazy findViewById<View>(R.id.accessibility_close)
    }
    private val settingsView: TextView by lazy {
        return@lazy findViewById<TextView>(R.id.accessibility_settings)
    }
    /**
     * Nullable, so a layout without this guideline is accepted and setPadding just skips the
     * percent update.
     */
    private val verticalGuideline: Guideline? by lazy { findViewById<Guideline>(R.id.ftv_accessibility_guideline) }

    /**
     * After a rebuild these hold the very list passed to the detection method, not a copy, and
     * clear() empties them in place.
     */
    private var subtitlesTrackCodesEnabled = ArrayList<TrackFormat>()
    private var audioTrackCodesEnabled = ArrayList<TrackFormat>()

    /**
     * Written only from outside through onSubtitlesTrackSelected / onAudioTrackSelected; null
     * means no explicit choice.
     */
    private var subtitlesTrackCodeSelected: TrackFormat? = null
    private var audioTrackCodeSelected: TrackFormat? = null

    /**
     * Kept so onAttachedToWindow can rebuild the subtitle menu with the last flag it was given.
     */
    private var lastFullScreenEnabled = false

    init {
        // Inflation has to come before the listener setup below, since that is the first read of
        // the lazy view fields.
        LayoutInflater.from(context).inflate(R.layout.include_ftv_accessibility, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_dark))
        setPadding()
        audioRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId -> onCheckChanged(radioGroup, checkedId) }
        subtitlesRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId -> onCheckChanged(radioGroup, checkedId) }
        closeView.setOnClickListener { listener?.onAccessibilityClosed() }
        settingsView.setOnClickListener {
            try {
                // The listener is told only if this line does not throw; when no activity is
                // found, the safe call skips the launch but the listener is still called.
                ContextUtil.getActivity(context)?.startActivityForResult(Intent(Settings.ACTION_CAPTIONING_SETTINGS), 0)
                listener?.onAccessibilitySettings()
            } catch (e: Exception) { Log.e("AccessibilityLayout", "Exception when starting captioning settings: ${e.message}") }
        }
        // The span covers the whole text, from 0 to its length.
        val underlinedText = SpannableString(settingsView.text)
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        settingsView.text = underlinedText
    }

    /**
     * The flag is stored even when trackCodes is null or the menu is not rebuilt, so the settings
     * link can use it later.
     */
    fun onSubtitlesTrackDetected(trackCodes: ArrayList<TrackFormat>?, fullScreenEnabled: Boolean = false) {
        lastFullScreenEnabled = fullScreenEnabled
        trackCodes?.let {
            if (shouldRefreshSubtitlesMenu(it)) {
                subtitlesTrackCodesEnabled = it
                subtitlesRadioGroup.removeAllViews()
                subtitlesRadioGroup.clearCheck()

                // With an empty list the group stays empty, with no title, and the settings link
                // is hidden because there are no subtitles.
                if (subtitlesTrackCodesEnabled.isNotEmpty()) {
                    val titleView = createAccessibilityTitleView(R.string.ftv_player_accessibility_dialog_subtitle_text)
                    subtitlesRadioGroup.addView(titleView)
                    // Button 0 is the "none" entry, button i maps to subtitlesTrackCodesEnabled[i - 1]
                    val trackCodesCount = subtitlesTrackCodesEnabled.size + 1
                    (0 until trackCodesCount).forEach { i ->
                        val radioButton = LayoutInflater.from(context).inflate(R.layout.item_accessibility_radio, subtitlesRadioGroup, false) as AppCompatRadioButton
                        subtitlesRadioGroup.addView(radioButton)
                        // Button ids equal their index, so a checked id of 0 always means the
                        // "none" entry. For tracks [A, B], ids 0, 1 and 2 map to none, A and B.
                        radioButton.id = i
                        radioButton.text = if (i == 0) disabledString else subtitlesTrackCodesEnabled[i - 1].name
                        radioButton.contentDescription = if (i == 0) disabledString else subtitlesTrackCodesEnabled[i - 1].contentDescription
                        // "None" is checked when nothing is selected or the selection is missing
                        // from the new list. Otherwise the button whose track equals the selection
                        // is checked.
                        radioButton.isChecked = (isDefaultSubtitleTrackSelected(it) && i == 0) || (i > 0) && (subtitlesTrackCodesEnabled[i - 1] == subtitlesTrackCodeSelected)
                        val track = if (i > 0) subtitlesTrackCodesEnabled[i - 1] else null
                        // Attached after the initial check, so building the menu does not report a
                        // subtitle choice back to the listener.
                        radioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) listener?.onSubtitleSelected(track) }
                        if (i > 0) {
                            val trackFormat = subtitlesTrackCodesEnabled[i - 1]
                            // The icon goes on the end side; a null icon becomes 0, which means no
                            // drawable.
                            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, trackFormat.getIcon() ?: 0, 0)
                        }
                    }
                    // Bolds whichever button ended up checked, because the check above may not
                    // have passed through the group listener with a usable id.
                    onCheckChanged(subtitlesRadioGroup)
                }

                settingsView.visibility = if (shouldDisplaySettingsView(fullScreenEnabled)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * True when there is no selection or the selection is not among the given tracks.
     */
    private fun isDefaultSubtitleTrackSelected(subtitleTracks: ArrayList<TrackFormat>) = subtitlesTrackCodeSelected == null || !subtitleTracks.contains(subtitlesTrackCodeSelected)

    private fun isDefaultAudioTrackSelected(audioTracks: ArrayList<TrackFormat>) = audioTrackCodeSelected == null || !audioTracks.contains(audioTrackCodeSelected)

    /**
     * Rebuild when the lists differ element by element, or when "none" is checked while a track is
     * selected, for example after onSubtitlesTrackSelected(A) with an unchanged list.
     */
    private fun shouldRefreshSubtitlesMenu(subtitleTracksDetected: ArrayList<TrackFormat>) = !Arrays.equals(subtitleTracksDetected.toArray(), subtitlesTrackCodesEnabled.toArray())
            || (subtitlesRadioGroup.checkedRadioButtonId == 0 && subtitlesTrackCodeSelected != null)

    /**
     * Audio has no "none" entry, so id 0 is the first track. A rebuild is also forced when that
     * button is checked but the selection is some other track.
     */
    private fun shouldRefreshAudioMenu(audioTracksDetected: ArrayList<TrackFormat>): Boolean {
        return !Arrays.equals(audioTracksDetected.toArray(), audioTrackCodesEnabled.toArray())
                || audioRadioGroup.checkedRadioButtonId == 0 && audioTrackCodesEnabled.size > 0 && audioTrackCodeSelected != audioTrackCodesEnabled[0]
    }

    /**
     * Only stores the value; the radio group reflects it at the next detection call.
     */
    fun onSubtitlesTrackSelected(trackFormat: TrackFormat?) {
        this.subtitlesTrackCodeSelected = trackFormat
    }

    fun onAudioTrackSelected(trackFormat: TrackFormat?) {
        this.audioTrackCodeSelected = trackFormat
    }

    /**
     * Unlike subtitles, the title is added even for an empty list, and each button id equals the
     * track's index in the list.
     */
    fun onAudioTrackDetected(trackFormats: ArrayList<TrackFormat>?) {
        trackFormats?.let {
            if (shouldRefreshAudioMenu(it)) {
                audioTrackCodesEnabled = it
                audioRadioGroup.removeAllViews()
                audioRadioGroup.clearCheck()

                val titleView = createAccessibilityTitleView(R.string.ftv_player_accessibility_dialog_audio_text)
                audioRadioGroup.addView(titleView)
                audioTrackCodesEnabled.forEachIndexed { index, trackFormat ->
                    val radioButton = LayoutInflater.from(context).inflate(R.layout.item_accessibility_radio, audioRadioGroup, false) as AppCompatRadioButton
                    audioRadioGroup.addView(radioButton)
                    radioButton.id = index
                    radioButton.text = trackFormat.name
                    radioButton.contentDescription = trackFormat.contentDescription
                    // With no valid selection the first track is checked; for example, a null
                    // selection with [X, Y] checks X.
                    radioButton.isChecked = (isDefaultAudioTrackSelected(it) && index == 0) || (trackFormat == audioTrackCodeSelected)
                    radioButton.setOnCheckedChangeListener { _, isChecked -> if (isChecked) listener?.onAudioSelected(trackFormat) }
                    radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, trackFormat.getIcon() ?: 0, 0)
                }

                onCheckChanged(audioRadioGroup)
            }
        }
    }

    /**
     * Loads the bold font again here instead of reusing fontBold; the left margin indents the
     * title inside the vertical radio group.
     */
    private fun createAccessibilityTitleView(@StringRes titleId: Int): TextView {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.leftMargin = resources.getDimensionPixelSize(R.dimen.ftv_player_accessibility_title_marginleft)
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ftv_player_accessibility_title))
            setTextColor(textColor)
            text = context.getString(titleId)
            typeface = ResourcesCompat.getFont(context, R.font.font_ftv_brown_bold)
            layoutParams = params
        }
    }

    /**
     * The group listeners pass the new id, while direct calls use the group's current check.
     * Children that are not radio buttons, such as the title, are skipped.
     */
    private fun onCheckChanged(radioGroup: RadioGroup, checkId: Int = radioGroup.checkedRadioButtonId) {
        for (i in 0 until radioGroup.childCount) {
            (radioGroup.getChildAt(i) as? AppCompatRadioButton)?.run {
                typeface = if (id == checkId) fontBold else fontRegular
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the stored lists: the lists match, so a rebuild happens only if the checked
        // button no longer matches the stored selection.
        onAudioTrackDetected(audioTrackCodesEnabled)
        onSubtitlesTrackDetected(subtitlesTrackCodesEnabled, lastFullScreenEnabled)
        manageAutoFocus()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setPadding()
    }

    /**
     * The top and right padding are forced to 0. The guideline's integer resource is read as a
     * percent, so a value of 30 gives 0.3.
     */
    fun setPadding() {
        setPadding(
                getDimen(R.dimen.ftv_player_accessibility_padding_left),
                0,
                0,
                getDimen(R.dimen.ftv_player_accessibility_padding_bottom)
        )

        verticalGuideline?.setGuidelinePercent(context.resources.getInteger(R.integer.ftv_player_accessibility_guideline_percent).toFloat() / 100)
        requestLayout()
    }

    override fun updateDimensions() {
        setPadding()
    }

    private fun manageAutoFocus() {
        // Focus goes to the first child of the audio group, which after a rebuild is its title
        // view; the subtitle group is used only when the audio group is empty.
        val view: View? = if (audioRadioGroup.childCount > 0) audioRadioGroup.getChildAt(0)
                        else if (subtitlesRadioGroup.childCount > 0) subtitlesRadioGroup.getChildAt(0)
                        else null
        AccessibilityUtils.doAutoFocus(view)
    }

    fun setFullScreenEnabled(enabled: Boolean) {
        lastFullScreenEnabled = enabled
        settingsView.visibility = if (shouldDisplaySettingsView(enabled)) View.VISIBLE else View.GONE
    }

    /**
     * The settings link shows only in full screen or on a tablet, and only while there is at least
     * one subtitle track.
     */
    private fun shouldDisplaySettingsView(fullScreenEnabled: Boolean) = (fullScreenEnabled || DeviceUtil.isTabletDevice(context)) && subtitlesTrackCodesEnabled.size > 0

    /**
     * Views are left as they are. Because the stored lists are now empty, the next detection call
     * with a non-empty list rebuilds the menu.
     */
    fun clear() {
        subtitlesTrackCodesEnabled.clear()
        subtitlesTrackCodeSelected = null
        audioTrackCodesEnabled.clear()
        audioTrackCodeSelected = null
    }
}
