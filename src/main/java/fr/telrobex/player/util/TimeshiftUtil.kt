/*
 * Relates positions on a live timeshift seekbar to EPG programs and chooses seek behaviour and EPG
 * refresh times from them. Program start and end offsets come from TimeUtil for each
 * BroadcastTime, given a max shrunk by getSafeMax and the segment list's timeDelay as server
 * delay. Program lookups try the known current program before scanning flatBroadcastTimes, and the
 * seek-mode, near-start and previous-program helpers all build on that lookup. The object keeps no
 * state: every position, state and video is passed in by the caller.
 */
package fr.telrobex.player.util

import android.text.format.DateUtils
import android.widget.SeekBar

import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.ui.UiManager.SeekMode
import fr.telrobex.player.ui.UiManager.SeekMode.TIMESHIFT
import fr.telrobex.player.ui.UiManager.SeekMode.TIMESHIFT_TO_LIVE
import fr.telrobex.player.ui.UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo.TimeshiftMode

import kotlin.math.abs

@InternalApi
object TimeshiftUtil {
    /**
     * Smaller than LIVE_THRESHOLD, so once playback has left the live state it must come closer to
     * the edge (40 instead of 60) to count as live again; this keeps the state from flickering.
     */
    private const val TIMESHIFT_THRESHOLD = 40
    private const val LIVE_THRESHOLD = 60
    /**
     * Distance on either side of a program start in which a seek snaps to that start; in MANUAL
     * mode it is measured from position 0.
     */
    private const val PROGRAM_START_THRESHOLD = 120
    private const val SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD = 5

    // A l'approche du direct, le flux est retardé par le player
    // Il faut donc cacher une partie de la seekbar afin que le slider
    // n'avance pas plus vite que le temps réel
    const val DEFAULT_LIVE_PRESENTATION_DELAY_SEC = 30
    /**
     * Equals 60; getSafeProgress never lets a live seekbar's progress go below this.
     */
    private const val LOCKED_VIDEO_START = DEFAULT_LIVE_PRESENTATION_DELAY_SEC * 2

    // Minimum time delay between two epg calls (in secs)
    const val RETRY_EPG_MINIMUM_DELAY = 300

    // How long before the end of a program should we do an epg call? (in secs)
    private const val RETRY_EPG_TIME_BEFORE_PROGRAM_END = 300

    // If there was an error during epg, how much time do we wait to try again? (in ms)
    private const val RETRY_EPG_DELAY = 20000L

    /**
     * Equals 20: entering BEFORE_PROGRAM needs the position at least 20 before the program start,
     * while staying in it only needs the position to be before the start.
     */
    private const val BEFORE_PROGRAM_START_THRESHOLD = LIVE_THRESHOLD / 3


    /**
     * Example with duration 1000: position 970 (gap 30) is live in every state, while position 950
     * (gap 50) is live only when the state is LIVE or null. abs means positions past the duration
     * also count.
     */
    fun isLive(
        position: Int,
        duration: Int,
        currentState: TimeshiftState?
    ) =
        if (currentState != TimeshiftState.LIVE && currentState != null) {
            abs(position - duration) < TIMESHIFT_THRESHOLD
        } else {
            abs(position - duration) < LIVE_THRESHOLD
        }

    fun isPositionBeforeProgram(
        video: FtvVideo?,
        broadcastTime: BroadcastTime?,
        position: Int,
        currentState: TimeshiftState?
    ): Boolean {
        // Only AUTO timeshift mode can be before the program; the takeIf leaves a non-null value
        // only when the test passes. Example with a start of 500: outside BEFORE_PROGRAM, 479 is
        // true and 485 is false; inside it, 499 is still true.
        return (video?.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == TimeshiftMode.AUTO &&
                TimeUtil.calculateTimeBeforeProgram(
                    broadcastTime,
                    getSafeMax(video?.internalMedia?.duration ?: 0),
                    video?.internalMedia?.segmentList?.timeDelay
                )?.takeIf { timeBeforeProgram ->
                    timeBeforeProgram > 0 &&
                            ((currentState != TimeshiftState.BEFORE_PROGRAM &&
                                    position < timeBeforeProgram - BEFORE_PROGRAM_START_THRESHOLD) ||
                                    (currentState == TimeshiftState.BEFORE_PROGRAM && position < timeBeforeProgram))
                } != null
    }

    fun isNearProgramStart(
        position: Int,
        maxPosition: Int,
        video: FtvVideo?,
        currentProgram: BroadcastTime?,
    ): Boolean {
        return when ((video?.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode) {
            TimeshiftMode.MANUAL -> {
                position < PROGRAM_START_THRESHOLD
            }

            TimeshiftMode.AUTO -> {
                // video cannot be null here, because a null video makes the when subject null and
                // selects the else branch.
                val liveBroadcastTime =
                    this.getLiveBroadcastTime(
                        video = video!!,
                        currentProgram = currentProgram,
                        maxPosition = maxPosition
                    )
                // The -1 fallback makes the range check below fail, so a missing start offset is
                // never treated as near.
                val timeBeforeProgram =
                    TimeUtil.calculateTimeBeforeProgram(
                        liveBroadcastTime,
                        maxPosition,
                        video.internalMedia?.segmentList?.timeDelay
                    ) ?: -1

                // The start must lie strictly inside the seekbar. Example with a start of 1000:
                // positions from 881 to 1119 are near. maxPosition is passed here without
                // getSafeMax; getProgramAtPosition applies getSafeMax itself.
                timeBeforeProgram in 1..(maxPosition - 1) &&
                        position > (timeBeforeProgram - PROGRAM_START_THRESHOLD) &&
                        position < timeBeforeProgram + PROGRAM_START_THRESHOLD
            }

            else -> {
                false
            }
        }
    }

    /**
     * Checking currentProgram alone first lets it win, with its extra slack, over any overlapping
     * entry in flatBroadcastTimes. Returns null when neither source contains the position.
     */
    fun getCurrentProgramBroadcastTime(
        video: FtvVideo,
        currentProgram: BroadcastTime?,
        position: Int,
        maxPosition: Int,
    ): BroadcastTime? {
        val currentBroadcastTime =
            this.getProgramAtPosition(
                programList = listOf(currentProgram),
                currentPosition = position,
                maxPosition = maxPosition,
                currentProgram = currentProgram,
                serverDelay = video.internalMedia?.segmentList?.timeDelay,
            ) ?: this.getProgramAtPosition(
                programList = video.internalMedia?.segmentList?.flatBroadcastTimes,
                currentPosition = position,
                maxPosition = maxPosition,
                currentProgram = currentProgram,
                serverDelay = video.internalMedia?.segmentList?.timeDelay
            )
        return currentBroadcastTime
    }

    /**
     * Returns the first match in list order where start minus slack is at most the position and
     * the end is greater than the position. If an offset comes back null, -1 is used; the end test
     * then fails for any non-negative position, so that program is skipped.
     */
    fun getProgramAtPosition(
        programList: List<BroadcastTime?>?,
        currentPosition: Int,
        maxPosition: Int,
        currentProgram: BroadcastTime?,
        serverDelay: Long?,
    ): BroadcastTime? {
        val safeMax = getSafeMax(maxPosition)
        programList?.forEach { programToCompare ->
            val isCurrentProgram = currentProgram?.isSimilar(programToCompare) == true
            // Gives the program similar to currentProgram 20 units of position before its computed
            // start. Example with start 1000 and end 2000: 985 matches only that program, and 2000
            // matches neither.
            val beforeSlackMs = if (isCurrentProgram) 20 else 0
            if ((TimeUtil.calculateTimeBeforeProgram(
                    programToCompare,
                    safeMax,
                    serverDelay
                ) ?: -1) - beforeSlackMs <= currentPosition
                && (TimeUtil.calculateTimeAfterProgram(
                    programToCompare,
                    safeMax,
                    serverDelay
                )
                    ?: -1) > currentPosition
            ) {
                return programToCompare
            }
        }
        return null
    }

    /**
     * The live program is the one found at the seekbar's max position.
     */
    fun getLiveBroadcastTime(
        video: FtvVideo,
        currentProgram: BroadcastTime?,
        maxPosition: Int
    ): BroadcastTime? {
        return this.getCurrentProgramBroadcastTime(
            video = video,
            currentProgram = currentProgram,
            position = maxPosition,
            maxPosition = maxPosition
        )
    }

    /**
     * Returns an epoch time in ms, or null when no retry is wanted. After an error it retries 20 s
     * from now. Otherwise it takes the later of 300 s before the program's end (including server
     * delay) and 300 s after the last request.
     */
    fun computeEpgRefreshTime(
        broadcastTime: BroadcastTime?,
        epgState: EpgRequestState?,
        serverDelay: Long?
    ): Long? {
        if (epgState == null || !epgState.shouldRetry()) return null

        if (epgState.state == EpgRequestState.State.ERROR) return System.currentTimeMillis() + RETRY_EPG_DELAY

        // Without a date or an expected duration this is 0, so only the minimum delay since the
        // last request decides. Example: a duration of 3600 and a delay of 10 give date.time +
        // 3310000 ms.
        val delayAtEndOfProgram = if (broadcastTime?.expectedDuration == null || broadcastTime.date == null) 0L
        else {
            (broadcastTime.date.time
                    + ((broadcastTime.expectedDuration.toLong() + (serverDelay ?: 0))
                    - RETRY_EPG_TIME_BEFORE_PROGRAM_END) * DateUtils.SECOND_IN_MILLIS)
        }

        val nextTime = maxOf(
            delayAtEndOfProgram,
            epgState.lastRequestTime + (RETRY_EPG_MINIMUM_DELAY * DateUtils.SECOND_IN_MILLIS)
        )
        return nextTime
    }

    // Removes the live presentation delay from the max position, never going below 0
    fun getSafeMax(max: Int): Int {
        // Example: 100 gives 70, and 20 gives 0.
        return maxOf(0, max - (DEFAULT_LIVE_PRESENTATION_DELAY_SEC))
    }

    /**
     * Live progress is floored at 60; when liveVideo is false or null, progress is returned
     * unchanged.
     */
    fun getSafeProgress(liveVideo: Boolean?, progress: Int): Int {
        return if (liveVideo == true) {
            maxOf(progress, LOCKED_VIDEO_START)
        } else {
            progress
        }
    }

    /**
     * Get the timeshift seek mode based on current position
     */
    fun getTimeshiftSeekMode(
        seekBar: SeekBar,
        totalDuration: Int,
        video: FtvVideo?,
        timeshiftState: TimeshiftState,
        currentProgram: BroadcastTime?
    ): SeekMode {
        // The order decides ties: a position both near live and near a program start gives
        // TIMESHIFT_TO_LIVE. Live is judged against totalDuration, and the program start against
        // seekBar.max.
        return when {
            isLive(seekBar.progress, totalDuration, timeshiftState) -> TIMESHIFT_TO_LIVE

            isNearProgramStart(
                seekBar.progress,
                seekBar.max,
                video,
                currentProgram = currentProgram
            ) -> TIMESHIFT_TO_PROGRAM_START

            else -> TIMESHIFT
        }
    }

    /**
     * Returns the pixel offset from the left padding. Example: progress 50, max 200, width 1000
     * and both paddings 20 give 240. With a max of 0 the float division yields Infinity or NaN
     * rather than throwing.
     */
    fun convertProgressToXPosition(
        seekBar: SeekBar,
        progress: Int,
        ignorePaddingRight: Boolean = false
    ): Float {
        val clippedPaddingRight = if (ignorePaddingRight) 0 else seekBar.paddingRight
        return progress.toFloat() / seekBar.max * (seekBar.width - seekBar.paddingLeft - clippedPaddingRight)
    }

    /**
     * For max values of at least 30 this undoes getSafeMax (70 gives 100); smaller values are
     * returned as they are.
     */
    fun getRealMax(max: Int): Int {
        return if (max >= DEFAULT_LIVE_PRESENTATION_DELAY_SEC) {
            max + DEFAULT_LIVE_PRESENTATION_DELAY_SEC
        } else {
            max
        }
    }

    /**
     * The entry after the current program in flatBroadcastTimes is taken as the previous program,
     * so that list is read as newest first. Example with a start of 1000: position 1010 returns
     * 1000, while 1003 returns the previous program's start. If no usable start is found, it
     * returns 60.
     */
    fun getProgramOrPreviousProgramBeginningPosition(
        ftvVideo: FtvVideo?,
        currentPosition: Int,
        duration: Int?,
    ): Int {
        val flatBroadcastTimes = ftvVideo?.internalMedia?.segmentList?.flatBroadcastTimes
        val program = getProgramAtPosition(
            programList = flatBroadcastTimes,
            currentPosition = currentPosition,
            maxPosition = duration ?: 0,
            currentProgram = null,
            serverDelay = ftvVideo?.internalMedia?.segmentList?.timeDelay
        )

        val beginningProgramPosition =
            TimeUtil.calculateTimeBeforeProgram(
                program,
                getSafeMax(duration ?: 0),
                ftvVideo?.internalMedia?.segmentList?.timeDelay
            ) ?: 0

        // 0 is a special case where timeBeforeProgram is not filled
        if (beginningProgramPosition > 0) {
            // Seek to beginning of current program if we are further than 5s after current program
            if (currentPosition > beginningProgramPosition + SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD) {
                return beginningProgramPosition
            }

            // Seek to beginning of previous program otherwise
            val previousProgram =
                flatBroadcastTimes?.getOrNull(flatBroadcastTimes.indexOf(program) + 1)

            val timeBeforePreviousProgram =
                TimeUtil.calculateTimeBeforeProgram(
                    previousProgram,
                    getSafeMax(duration ?: 0),
                    ftvVideo?.internalMedia?.segmentList?.timeDelay
                ) ?: 0

            if (timeBeforePreviousProgram > 0) {
                return timeBeforePreviousProgram
            }
        }

        // Seek to the earliest allowed position if previous programs don't exist or timeBeforeProgram is not filled
        return getSafeProgress(true, 0)
    }

    /**
     * True exactly when getProgramOrPreviousProgramBeginningPosition would return the current
     * program's own start rather than an earlier one.
     */
    fun shouldSeekToProgramBeginning(
        ftvVideo: FtvVideo?,
        currentPosition: Int,
        duration: Int?,
    ): Boolean {
        val program = getProgramAtPosition(
            programList = ftvVideo?.internalMedia?.segmentList?.flatBroadcastTimes,
            currentPosition = currentPosition,
            maxPosition = duration ?: 0,
            currentProgram = null,
            serverDelay = ftvVideo?.internalMedia?.segmentList?.timeDelay
        )

        val beginningProgramPosition =
            TimeUtil.calculateTimeBeforeProgram(
                program,
                getSafeMax(duration ?: 0),
                ftvVideo?.internalMedia?.segmentList?.timeDelay
            ) ?: 0

        return beginningProgramPosition > 0 &&
                currentPosition > beginningProgramPosition + SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD
    }
}
