/*
 * Shared view-swapping logic for player UI managers, showing one child at a time inside a parent
 * ViewGroup, either the controller or the loader built by subclasses. setParent stores the parent
 * and sends finger-up touches to the controller. setCurrentView records the wanted view but
 * attaches it, through a posted task, only while enabled. enable and disable flip that flag, so a
 * view chosen while disabled gets attached on the next enable.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.views.AbstractFtvControllerView
import fr.telrobex.player.ui.views.FtvLoaderView
import fr.telrobex.player.ui.views.IFtvControllerItemView

abstract class AbstractUiManager(
    val context: Context,
    protected val eventsManager: EventsManager
) : BaseUiManager {

    protected var parentView: ViewGroup? = null
    protected var currentView: View? = null
        private set
    protected lateinit var controllerView: AbstractFtvControllerView
    protected lateinit var loaderView: View

    internal var listener: UiManager.Listener? = null
    protected lateinit var attributes: FtvPlayerAttrs

    private var isEnabled = false

    override fun setParent(parent: ViewGroup?) {
        // Returning performClick's result on ACTION_UP consumes the gesture, while other actions
        // return false. controllerView must be initialized before the first touch, or the lateinit
        // access throws.
        parent?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                controllerView.performClick()
            } else {
                false
            }
        }
        parentView = parent
    }

    protected abstract fun initControllerView(): AbstractFtvControllerView

    protected fun initLoaderView(context: Context): View =
        FtvLoaderView(context).apply {
            val controlSize = context.resources.getDimensionPixelSize(R.dimen.ftv_player_loader_size)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, controlSize)
                .apply { this.gravity = Gravity.CENTER }
            id = R.id.ftv_player_loader
        }

    protected open fun setCurrentView(view: View?) {
        // This skips only when the same view is already attached; after disable has emptied the
        // parent, the same view passes and is re-added.
        if (currentView == view && currentView?.parent != null) return
        (currentView as? AbstractFtvControllerView)?.hide()

        currentView = view

        // While disabled, currentView is still updated, so enable can attach it later.
        if (!isEnabled) return
        parentView?.post {
            parentView?.removeAllViews()
            view?.let { safeView ->
                (safeView.parent as? ViewGroup)?.removeView(safeView)
                if (safeView is IFtvControllerItemView) {
                    safeView.updateDimensions()
                }
                parentView?.addView(safeView)
            }
        }
    }

    protected fun delayHide() {
        controllerView.delayHide()
    }

    protected open fun toggle() {
        controllerView.toggle()
    }

    override fun enable(midrollFinished: Boolean) {
        isEnabled = true
        setParent(parentView)
        // Because disable removed all children, currentView has no parent here, so this call
        // re-attaches it instead of returning early.
        setCurrentView(currentView)
    }

    override fun disable() {
        isEnabled = false
        parentView?.run {
            removeAllViews()
            setOnClickListener(null)
            isClickable = false
        }
    }

    override fun release() {
        disable()
    }

    fun setUiListener(listener: UiManager.Listener) {
        this.listener = listener
    }
}
