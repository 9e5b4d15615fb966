/*
 * Turns raw touch events into taps, double taps and pinch zooms for a listener. Multi-finger
 * events go to the scale detector, and single-finger events go to the tap detector unless a pinch
 * is under way, which the pinching flag tracks between onScaleBegin and onScaleEnd. After a double
 * tap, later single taps are reported as double taps until onBackwardForwardApplied resets the
 * mode.
 */
package fr.telrobex.player.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class ScaleAndClickGestureDetector(val context: Context, val listener: Listener) :
    GestureDetector.SimpleOnGestureListener(),
    ScaleGestureDetector.OnScaleGestureListener {

    interface Listener {
        fun onSingleTap()

        fun onDoubleTap(x: Float)

        fun onZoomIn()

        fun onZoomOut()
    }

    private val scaleGestureDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, this)
    private var pinching = false

    private var inDoubleTapMode = false

    fun onTouchEvent(event: MotionEvent) = if (event.pointerCount > 1) {
        scaleGestureDetector.onTouchEvent(event)
    } else if (!pinching) {
        gestureDetector.onTouchEvent(event)
    } else {
        false
    }

    fun onBackwardForwardApplied() {
        inDoubleTapMode = false
    }

    override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
        pinching = true
        return true
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
        pinching = false
        // The zoom direction is judged once, from the detector's scale factor when the pinch ends,
        // and a factor of exactly 1 counts as zoom out.
        if (scaleGestureDetector.scaleFactor > 1f) {
            listener.onZoomIn()
        } else {
            listener.onZoomOut()
        }
    }

    /**
     * Returning false keeps the detector measuring from the pinch start.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean = false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (inDoubleTapMode.not()) {
            listener.onSingleTap()
            return true
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (inDoubleTapMode) {
            listener.onDoubleTap(e.x)
            return true
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        inDoubleTapMode = true
        listener.onDoubleTap(e.x)
        return true
    }
}
