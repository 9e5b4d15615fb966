/*
 * Draws a custom seek bar for a player in three looks: a segmented timeshift track, a plain
 * timeshift track with a live edge, and a replay track with a buffer bar. onDraw picks the look
 * from timeshiftActivated, controlsAlreadyHidden and whether any UI segment is enabled.
 * updateSegments stores a segment list, builds one SeekbarSegment per segment at the same index,
 * and fills them through updateUiSegments once layout has run; later progress changes refill them.
 * Touch handling snaps the finger to segment starts and to the live edge. Positions come from
 * TimeshiftUtil and TimeUtil, which map progress and timestamps to x offsets.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.extensions.onGlobalLayout
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.utils.VibrationUtil
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegment
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import kotlin.math.max
import kotlin.math.min

/**
 * The built-in thumb and progress drawable are cleared in init, so everything visible on the track
 * is drawn by onDraw from the drawables held below.
 */
@InternalApi
open class TimeshiftSeekbar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatSeekBar(
    context, attributes, defStyleAttr
) {

    /**
     * These drawables are loaded once in init; only those reloaded in loadRotationFriendlyDimens
     * follow a configuration change.
     */
    private val whiteProgressDrawable: Drawable?
    private val replayBackgroundDrawable: Drawable?
    private val replayBufferBackgroundDrawable: Drawable?
    private val firstSegmentDrawable: Drawable?
    private val segmentDrawable: Drawable?
    protected var bigWhiteThumb: Drawable? = null
    protected var bigRedThumb: Drawable? = null
    protected val smallWhiteThumb: Drawable?
    protected val smallRedThumb: Drawable?
    private val liveSegmentDrawable: Drawable?
    private val currentLiveSegmentDrawable: Drawable?
    private var segmentList: TimeshiftSegmentList? = null
    /**
     * The segment that holds the live broadcast, found by updateLiveSegment; it gets the live
     * drawables, extra width and, when current, a red thumb.
     */
    private var liveSegment: TimeshiftSegment? = null
    /**
     * The segment whose broadcast times contain currentProgram; it is drawn taller and decides the
     * thumb colour in the segmented look.
     */
    private var currentSegment: TimeshiftSegment? = null
    private var currentProgram: BroadcastTime? = null
    private var segmentHeight = 0
    private var focusedSegmentHeight = 0
    private var spaceBetweenSegment = 0
    protected var timeLabelYOffset = 0
    protected val liveTimeLabelPaddingSide: Int
    private var timeshiftEndBar: Drawable? = null
    /**
     * Kept index-aligned with segmentList.segments, because updateUiSegments writes entry i from
     * segment i.
     */
    private var uiSegmentList: List<SeekbarSegment>? = null
    /**
     * Until playback has started, updateSegments forces controlsAlreadyHidden so the segmented
     * look can show before the video plays.
     */
    private var videoStarted = false
    private var rightPaddingForThumb: Int
    /**
     * The x of the last snap that vibrated, or -1 after a touch that did not snap, so each snap
     * position vibrates once.
     */
    private var lastVibrationX = -1
    var controlsAlreadyHidden = false
    var timeshiftState: TimeshiftState
    /**
     * The initial value does not run this setter; only later assignments move the seek bar's end
     * constraint.
     */
    var timeshiftActivated = true
        set(value) {
            field = value
            updateEndConstraintSet()
        }

    init {
        whiteProgressDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ftv_player_seekbar_white_progress_drawable
        )
        replayBackgroundDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ftv_player_seekbar_replay_background_drawable
        )
        replayBufferBackgroundDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ftv_player_seekbar_replay_buffer_background_drawable
        )
        firstSegmentDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ftv_player_timeshift_auto_seekbar_segment_drawable_first
        )
        segmentDrawable = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_drawable
        )
        liveSegmentDrawable = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_live_drawable
        )
        currentLiveSegmentDrawable = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_live_current_drawable
        )
        liveTimeLabelPaddingSide = getDimen(
            R.dimen.ftv_player_seekbar_timeshift_time_label_padding_side
        )
        smallWhiteThumb = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_seekbar_thumb_drawable_white_small
        )
        smallRedThumb = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_seekbar_thumb_drawable_red_small
        )
        // Keeps the track's right end clear of the thumb when timeshift is active; drawSegment and
        // drawTimeshiftEndBar subtract it.
        rightPaddingForThumb = resources.getDimensionPixelSize(R.dimen.ftv_player_padding_right_for_thumb)
        timeshiftState = TimeshiftState.LIVE
        isClickable = true
        thumb = null
        progressDrawable = null
        // Called here and again from onConfigurationChanged, because these sizes and drawables can
        // differ by configuration, such as orientation.
        loadRotationFriendlyDimens()
    }

    private fun loadRotationFriendlyDimens() {
        spaceBetweenSegment = getDimen(
            R.dimen.ftv_player_seekbar_timeshift_space_between_segment
        )
        timeLabelYOffset = getDimen(
            R.dimen.ftv_player_seekbar_timeshift_time_label_vertical_offset
        )
        bigWhiteThumb = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_seekbar_thumb_drawable_big_white
        )
        bigRedThumb = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_seekbar_thumb_drawable_big_red
        )
        segmentHeight = getDimen(R.dimen.ftv_player_seekbar_timeshift_height)
        focusedSegmentHeight = getDimen(
            R.dimen.ftv_player_seekbar_timeshift_height_focused
        )
        timeshiftEndBar = ContextCompat.getDrawable(
            context, R.drawable.ftv_player_seekbar_timeshift_end_bar_drawable
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the view has a width or while max is zero, since positions are
        // fractions of max.
        if (width > 0 && max > 0) {
            if (timeshiftActivated) {
                if (shouldDrawTimeshiftAuto()) {
                    drawTimeshiftAuto(canvas)
                } else {
                    drawTimeshiftManual(canvas)
                }
            } else {
                drawReplay(canvas)
            }
        }
    }

    private fun shouldDrawTimeshiftAuto(): Boolean {
        // The segmented look needs both the controls to have been hidden once and at least one
        // segment inside the time window; a null list counts as none.
        return controlsAlreadyHidden && uiSegmentList?.any { segment ->
            segment.enabled
        } ?: false
    }

    private fun drawTimeshiftManual(canvas: Canvas) {
        val progressXPosition = convertProgressToXPosition(progress).toInt()
        // At the live edge the track is the live colour up to the thumb with a small red thumb;
        // otherwise the whole track is live colour, white covers the played part, and the end bar
        // marks the live edge.
        if (TimeshiftUtil.isLive(progress, TimeshiftUtil.getRealMax(max), timeshiftState)) {
            drawSegment(canvas, liveSegmentDrawable, 0, progressXPosition, segmentHeight)
            drawThumb(canvas, getRedThumb(false), progress)
        } else {
            drawTimeshiftEndBar(canvas)
            drawSegment(canvas, liveSegmentDrawable, 0, width, segmentHeight)
            drawSegment(canvas, whiteProgressDrawable, 0, progressXPosition, segmentHeight)
            drawThumb(canvas, getWhiteThumb(false), progress)
        }
    }

    /**
     * Open so a subclass can supply other thumbs; the segmented look asks for the big thumb and
     * the other looks for the small one.
     */
    open fun getWhiteThumb(timeshiftAuto: Boolean): Drawable? {
        return if (timeshiftAuto) {
            bigWhiteThumb
        } else {
            smallWhiteThumb
        }
    }

    open fun getRedThumb(timeshiftAuto: Boolean): Drawable? {
        return if (timeshiftAuto) {
            bigRedThumb
        } else {
            smallRedThumb
        }
    }

    private fun drawTimeshiftAuto(canvas: Canvas) {
        uiSegmentList?.forEach { segment ->
            if (segment.enabled) {
                // A segment's x offset comes from its start time measured back from the delayed
                // now against max; a null result draws from the left edge.
                val position = TimeUtil.calculateTimeBeforeProgram(
                    segment.startTime,
                    max,
                    segmentList?.timeDelay
                )
                drawSegment(canvas, segment.drawable, position ?: 0, segment.width, segment.height)
            }
        }
        // The thumb is red only when the current segment is the live one, which also holds when
        // both are null.
        if (currentSegment == liveSegment) {
            drawThumb(canvas, getRedThumb(true), progress)
        } else {
            drawTimeshiftEndBar(canvas)
            drawThumb(canvas, getWhiteThumb(true), progress)
        }
    }

    private fun drawReplay(canvas: Canvas) {
        // secondaryProgress marks the buffered part, drawn between the full background and the
        // white played part.
        val progressXPosition = convertProgressToXPosition(progress).toInt()
        val remainingXWhitePosition = convertProgressToXPosition(secondaryProgress).toInt()
        drawSegment(canvas, replayBackgroundDrawable, 0, width, segmentHeight)
        drawSegment(canvas, replayBufferBackgroundDrawable, 0, remainingXWhitePosition, segmentHeight)
        drawSegment(canvas, whiteProgressDrawable, 0, progressXPosition, segmentHeight)
        drawThumb(canvas, getWhiteThumb(false), progress)
    }

    private fun drawThumb(canvas: Canvas, thumb: Drawable?, position: Int) {
        val progressXPosition = convertProgressToXPosition(position).toInt()
        // The thumb is centred on the progress x, shifted by paddingLeft, and centred vertically
        // in the view.
        thumb?.setBounds(
            progressXPosition - (thumb.intrinsicWidth / 2) + paddingLeft,
            (height - thumb.intrinsicHeight) / 2,
            progressXPosition + (thumb.intrinsicWidth / 2) + paddingLeft,
            (height + thumb.intrinsicHeight) / 2
        )
        thumb?.draw(canvas)
    }

    private fun drawTimeshiftEndBar(canvas: Canvas) {
        // The bar's right edge sits at the x for max, plus paddingRight minus the thumb padding,
        // and it extends left by its own width.
        val progressXPosition = TimeshiftUtil.convertProgressToXPosition(this, max, true).toInt()
        timeshiftEndBar?.setBounds(
            progressXPosition - (timeshiftEndBar?.intrinsicWidth ?: 0) + paddingRight - rightPaddingForThumb,
            (height - (timeshiftEndBar?.intrinsicHeight ?: 0)) / 2,
            progressXPosition + paddingRight - rightPaddingForThumb,
            (height + (timeshiftEndBar?.intrinsicHeight ?: 0)) / 2
        )
        timeshiftEndBar?.draw(canvas)
    }

    private fun drawSegment(
        canvas: Canvas,
        segmentDrawable: Drawable?,
        startTime: Int,
        drawableWidth: Int,
        drawableHeight: Int
    ) {
        // With timeshift on, spaceBetweenSegment is cut from each segment's right end, leaving a
        // gap before the next segment; replay bars touch.
        val spaceBetweenSegment = if (timeshiftActivated) {
            spaceBetweenSegment
        } else {
            0
        }
        val maxWidth = if (timeshiftActivated) {
            width - rightPaddingForThumb
        } else {
            width - paddingRight
        }
        val progressXPosition = convertProgressToXPosition(startTime).toInt()
        // The left edge is never left of paddingLeft and the right edge never past maxWidth, so
        // segments reaching out of the window are clipped to the track.
        segmentDrawable?.setBounds(
            max(progressXPosition + paddingLeft, paddingLeft),
            (height - drawableHeight) / 2,
            min(progressXPosition + drawableWidth + paddingLeft - spaceBetweenSegment, maxWidth),
            (height + drawableHeight) / 2
        )
        segmentDrawable?.draw(canvas)
    }

    override fun setProgress(progress: Int) {
        var newProgress = progress
        if (timeshiftActivated) {
            // Timeshift progress goes through TimeshiftUtil.getSafeProgress, told whether the
            // state is LIVE, and the UI segments are recomputed for the new value before the base
            // class stores it.
            newProgress = TimeshiftUtil.getSafeProgress(timeshiftState == TimeshiftState.LIVE, progress)
            updateUiSegments(newProgress)
        }
        super.setProgress(newProgress)
    }

    fun onMediaPlayingStarted() {
        videoStarted = true
    }

    fun onControlsHidden() {
        // The view is invalidated so onDraw can switch to the segmented look at once.
        controlsAlreadyHidden = true
        invalidate()
    }

    fun updateUiSegments(progress: Int) {
        // Without a segment list there is nothing to lay out; updateSegments supplies it.
        if (segmentList == null) {
            return
        }
        // The previous currentProgram is passed back in, and the segment holding the resulting
        // program becomes currentSegment.
        currentProgram = TimeshiftUtil.getProgramAtPosition(
            segmentList?.flatBroadcastTimes,
            progress,
            max,
            currentProgram,
            segmentList?.timeDelay
        )
        currentSegment = segmentList?.segments?.find { segment ->
            segment.broadcastTimes?.contains(currentProgram) == true
        }
        segmentList?.segments?.forEachIndexed { index, segment ->
            if (isProgramInTimeshiftingWindow(segment.time, segment)) {
                uiSegmentList?.get(index)?.apply {
                    enabled = true
                    startTime = segment.time ?: 0L
                    // Width comes from the duration mapped through the progress-to-x conversion;
                    // the live segment gets paddingRight more so it can reach the track's end.
                    width = convertProgressToXPosition(segment.duration ?: 0).toInt()
                    if (segment == liveSegment) {
                        width += paddingRight
                    }
                    drawable = if (segment == liveSegment) {
                        if (segment == currentSegment) currentLiveSegmentDrawable else liveSegmentDrawable
                    } else {
                        // A segment that starts before the delayed now minus max seconds is only
                        // partly in the window and gets the first-segment look.
                        if ((segment.time ?: 0L) < safePhoneTime - max * 1000L) firstSegmentDrawable else segmentDrawable
                    }
                    // Only the current segment uses the focused height, which makes it stand out
                    // from its neighbours.
                    height = if (segment == currentSegment) focusedSegmentHeight else segmentHeight
                }
            } else {
                // Segments outside the window stay in the list but are skipped by
                // drawTimeshiftAuto.
                uiSegmentList?.get(index)?.enabled = false
            }
        }
    }

    private fun isProgramInTimeshiftingWindow(date: Long?, segment: TimeshiftSegment): Boolean {
        // The window reaches from the delayed now back by max seconds; a segment counts when it
        // starts before the delayed now and ends after the window start. With max 3600, a segment
        // starting 4000 s back with duration 600 ends 3400 s back and counts; a null start never
        // does.
        return date != null && date < safePhoneTime && date + (segment.duration ?: 0) * 1000L > safePhoneTime - max * 1000L
    }

    /**
     * The device time moved back by timeDelay seconds, used as the reference now for the window; a
     * null delay means none.
     */
    private val safePhoneTime: Long
        get() = System.currentTimeMillis() - (segmentList?.timeDelay ?: 0L) * 1000L

    // Touches close to a segment start or to the live edge snap to that position, with one vibration per position.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each segment start is a snap point; a touch within spaceBetweenSegment pixels either
        // side of it is replaced by a copy of the event at that x.
        if (segmentList != null) {
            segmentList?.segments?.forEach { segment ->
                val closestSegmentX: Float = convertProgressToXPosition(
                    TimeUtil.calculateTimeBeforeProgram(segment.time, max, segmentList?.timeDelay) ?: 0
                ) + paddingLeft
                if (event != null && event.x > closestSegmentX - spaceBetweenSegment && event.x < closestSegmentX + spaceBetweenSegment) {
                    val newEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        closestSegmentX,
                        event.y,
                        event.metaState
                    )
                    // Vibration happens only when the snap position changes, so moving within one
                    // snap zone vibrates once.
                    if (lastVibrationX != closestSegmentX.toInt()) {
                        VibrationUtil.vibrate(context)
                        lastVibrationX = closestSegmentX.toInt()
                    }
                    val handled = super.onTouchEvent(newEvent)
                    // The copied event comes from MotionEvent.obtain and is recycled once the base
                    // class has handled it.
                    newEvent.recycle()
                    return handled
                }
            }
        }
        // The live edge is a second snap point, based on the current device time, checked only
        // when no segment start matched.
        if (timeshiftActivated && event != null) {
            val closestSegmentX = convertProgressToXPosition(
                TimeUtil.calculateTimeBeforeProgram(
                    System.currentTimeMillis(),
                    max,
                    segmentList?.timeDelay
                ) ?: 0
            ) + paddingLeft
            if (event.x > closestSegmentX - spaceBetweenSegment && event.x < closestSegmentX + spaceBetweenSegment) {
                val newEvent = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    closestSegmentX,
                    event.y,
                    event.metaState
                )
                if (lastVibrationX != closestSegmentX.toInt()) {
                    VibrationUtil.vibrate(context)
                    lastVibrationX = closestSegmentX.toInt()
                }
                val handled = super.onTouchEvent(newEvent)
                newEvent.recycle()
                return handled
            }
        }
        // A touch outside every snap zone clears the last snap, so returning to the same point
        // vibrates again.
        lastVibrationX = -1
        return super.onTouchEvent(event)
    }

    private fun convertProgressToXPosition(progress: Int): Float {
        return TimeshiftUtil.convertProgressToXPosition(this, progress)
    }

    override fun setMax(max: Int) {
        // Only in timeshift mode is max passed through TimeshiftUtil.getSafeMax; replay keeps the
        // given value.
        super.setMax(if (timeshiftActivated) TimeshiftUtil.getSafeMax(max) else max)
    }

    fun updateLiveSegment(liveBroadcastTime: BroadcastTime?) {
        // The live segment is the first one listing the given broadcast time; with no list or no
        // match it becomes null.
        liveSegment = segmentList?.segments?.find { segment ->
            segment.broadcastTimes?.any { broadcastTime ->
                broadcastTime == liveBroadcastTime
            } == true
        }
    }

    fun updateSegments(list: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?) {
        if (!videoStarted) {
            // Before playback the segmented look is allowed without waiting for the controls to
            // hide.
            controlsAlreadyHidden = true
        }
        segmentList = list
        // One fresh SeekbarSegment per segment, all disabled until updateUiSegments fills them.
        uiSegmentList = list.segments.map { SeekbarSegment() }
        updateLiveSegment(liveBroadcastTime)
        // Widths depend on the view's size, so the fill waits for the next global layout.
        onGlobalLayout {
            updateUiSegments(progress)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        loadRotationFriendlyDimens()
        if (timeshiftActivated) {
            // Segments are disabled so stale sizes are not drawn until the layout pass recomputes
            // them.
            uiSegmentList?.forEach { segment ->
                segment.enabled = false
            }
            onGlobalLayout {
                updateUiSegments(progress)
            }
        }
    }

    fun reset() {
        // max is raised before the progress values are set, since a ProgressBar limits progress to
        // max.
        max = Int.MAX_VALUE
        secondaryProgress = Int.MAX_VALUE
        progress = Int.MAX_VALUE
        uiSegmentList = null
        segmentList = null
        liveSegment = null
        currentSegment = null
        currentProgram = null
        controlsAlreadyHidden = false
        videoStarted = false
    }

    fun getSeekMode(
        totalDuration: Int,
        currentFtvVideo: FtvMedia.FtvVideo?,
        timeshiftState: TimeshiftState,
        currentProgram: BroadcastTime?
    ): UiManager.SeekMode {
        // Replay always seeks on release; timeshift seek behaviour is left to TimeshiftUtil.
        return if (!timeshiftActivated) {
            UiManager.SeekMode.ON_END_SEEK
        } else {
            TimeshiftUtil.getTimeshiftSeekMode(this, totalDuration, currentFtvVideo, timeshiftState, currentProgram)
        }
    }

    private fun updateEndConstraintSet() {
        // When the parent is a ConstraintLayout, the seek bar's end is tied to the right spacer in
        // timeshift mode and to the remaining-time label otherwise; any other parent is left
        // unchanged.
        ConstraintSet().apply {
            (parent as? ConstraintLayout)?.let { constraintLayout ->
                val toView = if (timeshiftActivated) {
                    R.id.ftv_player_right_space
                } else {
                    R.id.ftv_player_remaining_time
                }
                clone(constraintLayout)
                connect(R.id.ftv_player_seek_bar, ConstraintSet.END, toView, ConstraintSet.START)
                applyTo(constraintLayout)
            }
        }
    }
}
