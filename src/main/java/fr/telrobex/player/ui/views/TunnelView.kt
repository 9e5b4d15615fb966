/*
 * Hosts a horizontal RecyclerView of videos driven by a BottomSheetBehavior, so the list can be
 * dragged or programmatically expanded and collapsed. enable() must run first: it sets the
 * lateinit listener that every callback uses, and it wires the adapter, the touch and scroll
 * listeners and the bottom-sheet callback. A private State records how the sheet reached its
 * position, whether by a drag from the bottom or top or by a call to expand or collapse. The
 * bottom-sheet callback reads it to decide whether to fade the shadow or the view, hide the view,
 * or report whether an expansion came from a click. disable() detaches the adapter, the touch
 * listener and the callback.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.TunnelAdapter
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.utils.AnimUtils

import kotlin.math.abs

class TunnelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onExpand()
        fun onExpanded(fromUserClick: Boolean?)
        fun onScrollHorizontally()
        fun onSlideVertically()
        fun onDraggingUp()
        fun onTouchEvent()
        fun onVideoSelected(position: Int)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_tunnel_view, this)
    }

    /**
     * Created once so addSpaceBetweenItem can remove and re-add the same instance, which keeps
     * repeated enable() calls from stacking spacing.
     */
    private val spaceBetweenItem: HorizontalSpaceItemDecoration by lazy { HorizontalSpaceItemDecoration(context) }
    /**
     * Changed both by expand/collapse and by the bottom-sheet callback, and read by both.
     */
    private var state: State =
        State.COLLAPSED

    /**
     * Any callback that fires before enable() throws UninitializedPropertyAccessException, since
     * the property is still unset.
     */
    lateinit var listener: Listener

    /**
     * BottomSheetBehavior.from throws if the list's layout params do not carry a
     * BottomSheetBehavior.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<RecyclerView> by lazy { BottomSheetBehavior.from(recyclerView) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.ftv_player_tunnel_recycler_view) }
    private val shadowView by lazy { findViewById<View>(R.id.ftv_player_tunnel_shadow) }

    fun enable(tunnelAdapter: TunnelAdapter, l: Listener) {
        listener = l
        recyclerView?.apply {
            adapter = tunnelAdapter
            ViewCompat.setNestedScrollingEnabled(this, false)
            addSpaceBetweenItem()
            setOnTouchListener { view, event -> onTouchView(event, view) }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement is reported.
                    if (abs(dx) > 0) listener.onScrollHorizontally()
                }
            })
        }
        // A tap on an item while the sheet is not expanded only asks for expansion. Once the sheet
        // is expanded, tapping a different item collapses the sheet and reports the item, and
        // tapping the selected item does nothing.
        tunnelAdapter.listener = object : TunnelAdapter.Listener {
            override fun onVideoSelected(position: Int) {
                if (isExpanded().not()) listener.onExpand()
                else if (position != tunnelAdapter.selectedVideoPosition) {
                    collapse()
                    listener.onVideoSelected(position)
                }
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetListener)
        bottomSheetBehavior.setGestureInsetBottomIgnored(true)
    }

    private val bottomSheetListener by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A drag that starts while COLLAPSED counts as from the bottom and fades in
                    // the shadow. A drag during EXPANDING leaves that state in place, so the
                    // following EXPANDED still counts as a click. Any other drag counts as from
                    // the top.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        if (state == State.COLLAPSED) {
                            state = State.DRAGGING_FROM_BOTTOM
                            AnimUtils.fadeInOrCancel(shadowView)
                            listener.onDraggingUp()
                        } else if (state != State.EXPANDING) {
                            state = State.DRAGGING_FROM_TOP
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // True when expand() started it, false after a drag up, and null
                        // otherwise, for example when a drag from the top settles back to
                        // expanded.
                        val fromUserClick: Boolean? = when (state) {
                            State.DRAGGING_FROM_BOTTOM -> false
                            State.EXPANDING -> true
                            else -> null
                        }
                        state = State.EXPANDED
                        listener.onExpanded(fromUserClick)
                    }
                    // An abandoned drag up fades the whole view out, while a finished drag down
                    // hides it at once, since onSlide has already faded it. A collapse from
                    // collapse() does neither, and the shadow always fades.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (state == State.DRAGGING_FROM_BOTTOM) {
                            AnimUtils.fadeOut(this@TunnelView)
                        }
                        if (state == State.DRAGGING_FROM_TOP) {
                            this@TunnelView.visibility = View.INVISIBLE
                        }
                        state = State.COLLAPSED
                        AnimUtils.fadeOut(shadowView)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                listener.onSlideVertically()
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the view's alpha
                // follows the finger: halfway down gives 0.5.
                if (state == State.DRAGGING_FROM_TOP) this@TunnelView.alpha = slideOffset
            }
        }
    }

    fun disable() {
        recyclerView.adapter = null
        recyclerView.setOnTouchListener(null)
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetListener)
    }

    /**
     * An ACTION_DOWN while not expanded asks for expansion and consumes the event, and `let { true
     * }` turns the Unit result into true. Later events are passed to the RecyclerView only while
     * the sheet is not collapsing or collapsed; otherwise they are consumed so the list cannot
     * scroll.
     */
    private fun onTouchView(event: MotionEvent, view: View): Boolean {
        return if (event.action == MotionEvent.ACTION_DOWN) {
            if (isExpanded().not()) listener.onExpand().let { true } else false
        } else {
            listener.onTouchEvent()
            if (isCollapsed().not()) view.onTouchEvent(event) else true
        }
    }

    private fun addSpaceBetweenItem() {
        recyclerView.apply {
            removeItemDecoration(spaceBetweenItem)
            addItemDecoration(spaceBetweenItem)
        }
    }

    /**
     * The same padding goes on both sides: the given side inset plus the button padding.
     */
    fun updateHorizontalPadding(side: Int) {
        val padding = side + getDimen(R.dimen.ftv_player_button_padding)
        recyclerView.apply {
            setPadding(
                padding,
                0,
                padding,
                context.resources.getDimensionPixelSize(R.dimen.ftv_player_tunnel_padding_bottom)
            )
        }
        val selectedVideoPosition = getSelectedVideoPosition()
        // Scrolls back to the start, applying the peek offset, only when the first item is the
        // selected one.
        if (selectedVideoPosition != null && selectedVideoPosition == 0) scrollToItem(0)
    }

    /**
     * Alpha is reset because a drag from the top may have lowered it. The state is set before the
     * behavior, so the resulting callback sees EXPANDING.
     */
    fun expand() {
        this@TunnelView.alpha = 1.0f
        state = State.EXPANDING
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        AnimUtils.fadeInOrCancel(shadowView)
    }

    fun collapseAndHide() {
        collapse()
        AnimUtils.fadeOut(this)
        AnimUtils.fadeOut(shadowView)
    }

    /**
     * Being COLLAPSING makes isCollapsed() true at once, before the sheet settles.
     */
    fun collapse() {
        state = State.COLLAPSING
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun scrollToCurrent() {
        val selectedVideoPosition = getSelectedVideoPosition()
        if (selectedVideoPosition != null) scrollToItem(selectedVideoPosition)
    }

    /**
     * The item is placed the peek offset in from the list's start. The cast throws if the list
     * uses another layout manager.
     */
    fun scrollToItem(itemPosition: Int) {
        context.resources.getDimensionPixelSize(R.dimen.ftv_player_tunnel_next_item_peek)
            .also { offset ->
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    itemPosition,
                    offset
                )
            }
        if (isCollapsed().not()) collapse()
    }

    /**
     * Returns true, having hidden the view, only while a drag from the top is in progress.
     */
    fun fixDraggingFromTopForAnimation(): Boolean {
        if (state == State.DRAGGING_FROM_TOP) {
            visibility = View.INVISIBLE
            return true
        }

        return false
    }

    /**
     * The same adapter instance is put back after being cleared.
     */
    fun refreshHeight() {
        recyclerView.apply {
            layoutParams = layoutParams.apply {
                height = this@TunnelView.getDimen(R.dimen.ftv_player_tunnel_full_height)
            }
            val adapter = this.adapter
            this.adapter = null // To be able to change the height
            this.adapter = adapter
        }
    }

    /**
     * A drag from the bottom on a view that is already invisible is forced to collapse.
     */
    fun fixIncoherentState() {
        if (state == State.DRAGGING_FROM_BOTTOM && visibility == View.INVISIBLE) {
            collapse()
        }
    }

    /**
     * With no TunnelAdapter, the general rule applies; a phone in portrait outside fullscreen
     * gives false. An adapter limited to fullscreen allows only Fullscreen, even on tablets.
     */
    fun shouldShow(tablet: Boolean, displayMode: DisplayMode): Boolean {
        val tunnelAdapter = recyclerView.adapter as? TunnelAdapter

        return if (tunnelAdapter?.displayOnlyInFullscreen() == true) {
            DisplayMode.Fullscreen == displayMode
        } else {
            tablet || DeviceUtil.isLandscape(context) || DisplayMode.Fullscreen == displayMode
        }
    }

    fun isCollapsed() = state == State.COLLAPSING || state == State.COLLAPSED

    fun isExpanded() = state == State.EXPANDED

    private fun getSelectedVideoPosition() =
        (recyclerView.adapter as? TunnelAdapter)?.selectedVideoPosition

    enum class State {
        EXPANDED,
        DRAGGING_FROM_TOP,
        DRAGGING_FROM_BOTTOM,
        COLLAPSED,
        COLLAPSING,
        EXPANDING
    }
}
