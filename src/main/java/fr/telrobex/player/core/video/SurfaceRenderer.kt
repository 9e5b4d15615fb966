/*
 * Holds a SurfaceView and a TextureView for video output, and makes each one fill a FrameLayout
 * parent and take a shared view id when it is assigned. getSurface gives the render target,
 * preferring the TextureView's SurfaceTexture. release drops both references.
 */
package fr.telrobex.player.core.video

import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import fr.telrobex.player.R

class SurfaceRenderer {

    var surfaceView: SurfaceView? = null
        set(value) {
            field = value

            value?.let {
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Both setters assign this same id, so whichever view is used is found under one
                // id.
                it.id = R.id.ftv_player_surface
            }
        }

    var textureView: TextureView? = null
        set(value) {
            field = value

            value?.let {
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                it.id = R.id.ftv_player_surface
            }
        }

    /**
     * Returns Any because the result is either a Surface or a SurfaceTexture, and callers must
     * check its type. It is null when no view is set, or when only a SurfaceView is set and its
     * surface is absent or invalid.
     */
    fun getSurface(): Any? {
        var surfaceToAdd: Surface? = null
        surfaceView?.let { view ->
            if (view.holder.surface != null && view.holder.surface.isValid) {
                surfaceToAdd = view.holder.surface
            }
        }
        // A set texture view takes precedence over the surface view
        val texture = textureView
        // TextureView.getSurfaceTexture is null until its texture is available, so this can be
        // null even with a view set.
        return if (texture != null) texture.surfaceTexture else surfaceToAdd
    }

    fun getRendererView(): View? {
        // Here the SurfaceView wins, the opposite order from getSurface.
        return surfaceView ?: textureView
    }

    fun release() {
        // Assigning null runs the setters, and their let blocks skip the layout changes.
        surfaceView = null
        textureView = null
    }
}
