/*
 * Turns a FrameLayout into a player container that can take over its window. In fullscreen it
 * hides the system bars, collapses every other view along its chain of ancestors to 0×0, and
 * stretches itself and those ancestors to the full screen height. In inline mode it puts back the
 * saved layout params and system UI flags. Ancestors are found and tagged with a random id when
 * the view is attached, and those tags key both the saved params and the set of ancestor ids that
 * decides whether a view is expanded or collapsed. goFullscreenMode is the entry point: it sets
 * displayMode before the processing step, which the height query depends on, then reports to
 * onDisplayModeChanged.
 */
package fr.telrobex.player.ui.layout

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Point
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.View.OnSystemUiVisibilityChangeListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.Nullable
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import fr.telrobex.player.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import fr.telrobex.player.util.logger.Log
import java.lang.reflect.InvocationTargetException
import kotlin.math.max
import kotlin.math.min

/**
 * A base layout used for fullscreen
 */
abstract class AutoOverlayLayout : FrameLayout, OnSystemUiVisibilityChangeListener {
    /**
     * Tag key under which each visited view stores its random id; views without it read back as -1
     * in getUniqueId.
     */
    private val KEY_ID = R.id.tag_view_id
    /**
     * Longer and shorter side of the usable screen in px, set by retrieveFullscreenHeight whatever
     * the current orientation.
     */
    private var portraitHeight = 0
    private var landscapeHeight = 0
    /**
     * Sum of the cutout's safe top and bottom insets, filled only on API 28 and 29 and otherwise
     * left at 0, so subtracting it elsewhere changes nothing.
     */
    private var notchHeight = 0
    /**
     * Height given to this view and its ancestors when expanded; computed in hideOtherViews before
     * any params are rebuilt.
     */
    private var fullscreenHeight = 0

    /**
     * Topmost ViewGroup above this view, where hide and restore start walking; null before attach
     * and after detach unless set through setRootView.
     */
    private var thisRootView: ViewGroup? = null
    /**
     * Closest view, starting with this one, whose fitsSystemWindows was set; it is turned off in
     * fullscreen and back on inline.
     */
    private var fitsSystemWindowView: ViewGroup? = null
    /**
     * System UI flags from before the first hideSystemUi call; null means the flags were never
     * replaced.
     */
    private var defaultSystemUiVis: Int? = null
    /**
     * Tag ids of this view and every ancestor; children whose id is here are walked into and
     * expanded rather than collapsed.
     */
    private val parentIds = HashSet<Int>()
    /**
     * This view's own params from before fullscreen, kept apart from the map because hide skips
     * this view.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Saved params of every other walked child, keyed by its tag id, so restore can put back the
     * very objects that were replaced.
     */
    private val layoutParamsHashMap = SparseArray<ViewGroup.LayoutParams>()
    var displayMode: DisplayMode? = null
    var fullScreenCauseBy: FullScreenCauseBy? = null

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // In the layout editor init is skipped, so no listener is set and no window metrics are
        // read.
        if (isInEditMode) {
            return
        }
        init()
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        if (isInEditMode) {
            return
        }
        init()
    }

    protected fun hideSystemUi() = run {
        // Only the first call records the flags, so a second hide never saves the fullscreen flags
        // as the ones to restore.
        if (defaultSystemUiVis == null) {
            defaultSystemUiVis = systemUiVisibility
        }
        systemUiVisibility = DeviceUtil.fullscreenSystemUiVisibility
    }

    protected fun restoreSystemUi() {
        // Does nothing if hideSystemUi was never called; the saved value is kept, so later hides
        // still restore the same flags.
        defaultSystemUiVis?.let {
            systemUiVisibility = it
        }
    }

    /*
     * Handle fullscreen change
     *
     * @param fullscreen : flag to set fullscreen or not
     */
    protected fun goFullscreenMode(fullscreen: Boolean, fullScreenCauseBy: FullScreenCauseBy) {
        Log.v(LOG_TAG, "goFullscreenMode: $fullscreen")
        if (fullscreen) {
            // Requests for the current mode return early, so views are not hidden twice and saved
            // params are not overwritten by already-collapsed ones; fullScreenCauseBy is then left
            // unchanged too.
            if (isDisplayModeFullscreen) {
                return
            }

            displayFullscreen(fullScreenCauseBy)
        } else {
            if (!isDisplayModeFullscreen) {
                return
            }
            displayInline(fullScreenCauseBy)
        }
    }

    protected val isDisplayModeFullscreen: Boolean
        get() = displayMode == DisplayMode.Fullscreen


    /*
     * Handle Inline display mode
     */
    private fun displayInline(fullScreenCauseBy: FullScreenCauseBy) {
        // displayMode changes before processInline runs, and onDisplayModeChanged is told only
        // after the views are restored.
        displayMode = DisplayMode.InLine
        this.fullScreenCauseBy = fullScreenCauseBy
        processInline()
        onDisplayModeChanged(displayMode!!, fullScreenCauseBy)
    }

    /*
     * Handle Fullscreen display mode
     */
    private fun displayFullscreen(fullScreenCauseBy: FullScreenCauseBy) {
        // Setting Fullscreen first matters: retrieveFullscreenHeight, run inside
        // processFullscreen, then subtracts only the cutout and leaves navigation bars in the
        // usable height.
        displayMode = DisplayMode.Fullscreen
        this.fullScreenCauseBy = fullScreenCauseBy
        processFullscreen()
        onDisplayModeChanged(displayMode!!, fullScreenCauseBy)
    }

    /**
     * Override this method to change the display mode
     */
    protected abstract fun onDisplayModeChanged(
        displayMode: DisplayMode,
        fullScreenCauseBy: FullScreenCauseBy?
    )

    /**
     * Override this method to change the inline behavior
     */
    protected open fun processInline() {
        restoreSystemUi()
        restoreOtherViews()
    }

    /**
     * Override this method to change the fullscreen behaviour
     */
    protected open fun processFullscreen() {
        // System UI flags first, then the heights re-read with the Fullscreen insets, then
        // hideOtherViews, which computes fullscreenHeight from them.
        hideSystemUi()
        retrieveFullscreenHeight()
        hideOtherViews()
    }

    override fun onAttachedToWindow() {
        if (isInEditMode) {
            super.onAttachedToWindow()
            return
        }
        super.onAttachedToWindow()
        thisRootView = findRootView()

        // A notch height is measured only on API 28 and 29; from API 30 the window metrics already
        // leave the cutout out.
        if (DeviceUtil.hasSdkVersion(VERSION_CODES.P) && !DeviceUtil.hasSdkVersion(VERSION_CODES.R)) {
            val top = rootWindowInsets?.displayCutout?.safeInsetTop ?: 0 // safeInsetTop for landscape
            val bottom =
                rootWindowInsets?.displayCutout?.safeInsetBottom ?: 0 // safeInsetBottom for portrait
            // Example: safe insets of 80 top and 0 bottom give a notch height of 80, later taken
            // off the portrait height.
            notchHeight = top + bottom
            refreshFullscreenHeight()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshFullscreenHeight()
    }

    protected open fun refreshFullscreenHeight() {
        if (!isAttachedToWindow) return

        if (fullScreenCauseBy == FullScreenCauseBy.FULLSCREEN_ONLY && context is Activity && (context as Activity).isInPictureInPictureModeCompat()) {
            // Fullscreen only mode, we exit fullscreen to enter in PIP mode, restore parent layout params
            setFullscreenHeight(MATCH_PARENT)
        } else if (isDisplayModeFullscreen) {
            // Example before API 30: a 1080×2340 real size with an 80 px notch gives 2260 in
            // portrait and 1080 in landscape; from API 30 the portrait height is used as is.
            val newHeight: Int = if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                landscapeHeight
            } else {
                if (DeviceUtil.hasSdkVersion(VERSION_CODES.R)) {
                    portraitHeight
                } else {
                    portraitHeight - notchHeight
                }
            }
            setFullscreenHeight(newHeight)
        }
    }

    /**
     * Writes the height into the existing params of this view and each ancestor, stopping below
     * the topmost one, whose parent is not a ViewGroup; the params objects are changed in place,
     * not replaced.
     */
    private fun setFullscreenHeight(@Px height: Int) {
        var root: View = this
        while (root.parent is ViewGroup) {
            root.layoutParams.height = height
            root = root.parent as ViewGroup
        }
    }

    /**
     * Hide views around this layout
     */
    open fun hideOtherViews() {
        // Tagging comes first so every child met by hide below has an id to be saved under.
        findViewToHide(thisRootView)
        fullscreenHeight = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            portraitHeight - notchHeight
        } else {
            landscapeHeight
        }
        // hide skips this view, so its own params are saved separately and it is expanded right
        // after.
        hide(thisRootView)
        originalLayoutParams = layoutParams
        hideOrExpand(this, originalLayoutParams)
        fitsSystemWindowView?.fitsSystemWindows = false
    }

    /**
     * Restore views around this layout
     */
    open fun restoreOtherViews() {
        // Walks the same tree as hide; children with nothing saved, such as ones added while
        // fullscreen, keep their current params.
        restore(thisRootView)
        restoreParams(this, originalLayoutParams)
        fitsSystemWindowView?.fitsSystemWindows = true
    }

    private fun init() = run {
        setOnSystemUiVisibilityChangeListener(this)
        // InLine is set before the height query, so on API 30 and above the first heights also
        // exclude navigation bars.
        displayMode = DisplayMode.InLine
        setWillNotDraw(false)
        retrieveFullscreenHeight()
    }

    private fun retrieveFullscreenHeight() = run {
        val size = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            // From API 30 the size is the window bounds minus insets taken ignoring visibility, so
            // hidden bars still count; inline removes navigation bars and cutout, fullscreen only
            // the cutout.
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                if (displayMode == DisplayMode.Fullscreen) {
                    WindowInsets.Type.displayCutout()
                } else {
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                }
            )
            val safeWidth = metrics.bounds.width() - insets.right - insets.left
            // Example: inline bounds of 1080×2400 with an 80 px top cutout and a 48 px bottom
            // navigation bar give 1080×2272.
            val safeHeight = metrics.bounds.height() - insets.top - insets.bottom
            size.x = safeWidth
            size.y = safeHeight
        } else {
            // Before API 30 the real display size, system bars included, is used.
            wm.defaultDisplay.getRealSize(size)
        }
        // min and max make both values independent of the current rotation.
        landscapeHeight = min(size.x, size.y)
        portraitHeight = max(size.x, size.y)
    }

    private fun findRootView(): ViewGroup {
        var root: ViewGroup = this
        // The loop starts at this view, so its own id also ends up in parentIds; it stops at the
        // first view whose parent is not a ViewGroup and returns that view.
        while (root.parent is ViewGroup) {
            setTag(root)
            parentIds.add(getUniqueId(root))
            // Only the closest such view is kept.
            if (root.fitsSystemWindows && fitsSystemWindowView == null) {
                fitsSystemWindowView = root
            }
            root = root.parent as ViewGroup
        }
        return root
    }

    private fun findViewToHide(container: ViewGroup?) {
        container?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                // Ancestors are already tagged; other children get an id here, and only ancestor
                // branches are descended, so views inside collapsed siblings stay untagged.
                if (child !== this) {
                    if (parentIds.contains(getUniqueId(child))) { // hide the UI parent for this view
                        findViewToHide(child as ViewGroup)
                    } else {
                        setTag(child)
                    }
                }
            }
        }
    }

    private fun hide(container: ViewGroup?) {
        container?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child !== this) {
                    // Saves the current params before replacing them; hideOrExpand then reads them
                    // back from the map.
                    layoutParamsHashMap.append(getUniqueId(child), child.layoutParams)
                    hideOrExpand(child)
                    if (parentIds.contains(getUniqueId(child))) { // hide the UI parent for this view
                        hide(child as ViewGroup)
                    }
                }
            }
        }
    }

    private fun hideOrExpand(view: View) {
        val layoutParams = layoutParamsHashMap[getUniqueId(view)]
        hideOrExpand(view, layoutParams)
    }

    /*
     * Hide views but don't modify this LayoutParams
     */
    private fun hideOrExpand(view: View, layoutParams: ViewGroup.LayoutParams?) {
        layoutParams?.let { params ->
            val constructor = params::class.java.getConstructor(Int::class.java, Int::class.java)
            try {
                @Suppress("LABEL_NAME_CLASH")
                this@AutoOverlayLayout.run {
                    // Ancestors and this view get full width and fullscreenHeight, centred when
                    // the params are FrameLayout ones; every other view is collapsed to 0×0.
                    val layoutParam = if (parentIds.contains(getUniqueId(view)) || view === this) {
                        // this view and the parent is expanded
                        (constructor.newInstance(MATCH_PARENT, fullscreenHeight) as ViewGroup.LayoutParams)
                            .apply { if (this is FrameLayout.LayoutParams) this.gravity = Gravity.CENTER }
                    } else {
                        constructor.newInstance(0, 0) as ViewGroup.LayoutParams
                    }
                    view.layoutParams = layoutParam
                }
            } catch (e: IllegalArgumentException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: IllegalAccessException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: InstantiationException) {
                Log.d(LOG_TAG, e.message)
            } catch (e: InvocationTargetException) {
                Log.d(LOG_TAG, e.message)
            }
        }
    }

    private fun restore(container: ViewGroup?) {
        container?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child !== this) {
                    restoreParams(child)
                    if (parentIds.contains(getUniqueId(child))) { // restore parent
                        restore(child as ViewGroup)
                    }
                }
            }
        }
    }

    private fun restoreParams(view: View) {
        val layoutParams = layoutParamsHashMap[getUniqueId(view)]
        restoreParams(view, layoutParams)
    }

    private fun restoreParams(view: View, layoutParams: ViewGroup.LayoutParams?) {
        // A null argument, such as when nothing was saved, leaves the view untouched.
        layoutParams?.let {
            view.layoutParams = it
        }
    }

    private fun setTag(@Nullable v: View?) {
        if (v == null) return
        val tag = v.getTag(KEY_ID)
        if (tag == null) {
            // The id is a random value in 0 until Int.MAX_VALUE, set once per view and kept across
            // attaches; it is not checked against other views' ids.
            val id = (Math.random() * Int.MAX_VALUE).toInt()
            v.setTag(KEY_ID, id)
        }
    }

    private fun getUniqueId(v: View?): Int {
        // Views without a tag, and null, map to -1.
        return v?.getTag(KEY_ID) as Int? ?: -1
    }

    /**
     * Cached ancestors are dropped, and saved params too unless fullscreen. The view tags stay,
     * and the next attach rebuilds the ancestor set.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thisRootView = null
        // While fullscreen the saved params are kept, so a later inline switch can still put the
        // views back.
        if (!isDisplayModeFullscreen) {
            fitsSystemWindowView = null
            originalLayoutParams = null
            layoutParamsHashMap.clear()
        }
        parentIds.clear()
    }

    fun setRootView(rootView: ViewGroup?) {
        // Replaces the walk start found on attach until the next attach; parentIds is not
        // recomputed.
        thisRootView = rootView
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // A value of 0 means the system bars came back; in fullscreen they are hidden again.
        if (visibility == View.VISIBLE && displayMode == DisplayMode.Fullscreen) {
            hideSystemUi()
        }
    }

    companion object {
        private const val LOG_TAG = "AutoOverlayLayout"
    }
}
