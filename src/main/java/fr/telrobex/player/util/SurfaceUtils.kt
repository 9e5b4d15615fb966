/*
 * Paints a renderer's surface solid black once. It builds a temporary EGL display, config, context
 * and window surface, clears and swaps, then tears them down in reverse order. Nothing is kept
 * between calls, so each call pays the full EGL setup cost.
 */
package fr.telrobex.player.util

import android.opengl.GLES20
import android.view.Surface
import fr.telrobex.player.core.video.SurfaceRenderer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

object SurfaceUtils {
    private const val CONST_ATTRIB: Int = 8
    private const val EGL_OPENGL_ES2_BIT = 0x0004
    private const val EGL_CONTEXT_CLIENT_VERSION = 0x3098

    /**
     * Does nothing when the renderer or its surface is null.
     */
    fun clearSurface(surfaceRenderer: SurfaceRenderer?) {
        // Clears the surface to black using a temporary EGL context.
        if (surfaceRenderer?.getSurface() != null) {
            val egl: EGL10 = EGLContext.getEGL() as EGL10
            val display: EGLDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)

            egl.eglInitialize(display, null)

            // Asks for 8 bits per RGBA channel and a config that can render OpenGL ES 2; EGL_NONE
            // ends the list.
            val attr = intArrayOf(
                EGL10.EGL_RED_SIZE, CONST_ATTRIB,
                EGL10.EGL_GREEN_SIZE, CONST_ATTRIB,
                EGL10.EGL_BLUE_SIZE, CONST_ATTRIB,
                EGL10.EGL_ALPHA_SIZE, CONST_ATTRIB,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
            );

            val configs = arrayOfNulls<EGLConfig>(1)
            val configCounts = IntArray(1)

            egl.eglChooseConfig(display, attr, configs, 1, configCounts)
            // Client version 2 matches the ES 2 config requested above, which the GLES20 calls
            // below need.
            val newContext = egl.eglCreateContext(
                display, configs[0], EGL10.EGL_NO_CONTEXT,
                intArrayOf(
                    EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE
                )
            );

            // A Surface is drawn through its SurfaceView, any other surface object is used as is
            val nativeWindow =
                if (surfaceRenderer.getSurface() is Surface) surfaceRenderer.surfaceView else surfaceRenderer.getSurface();
            val newSurface =
                egl.eglCreateWindowSurface(display, configs[0], nativeWindow, intArrayOf(EGL10.EGL_NONE));
            // The context must be current on this thread before the GLES20 clear; the swap then
            // shows the black frame on the surface.
            egl.eglMakeCurrent(display, newSurface, newSurface, newContext);
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            egl.eglSwapBuffers(display, newSurface)

            // Teardown order: destroy the surface, unbind the context from the thread, destroy the
            // context, then terminate the display.
            egl.eglDestroySurface(display, newSurface)
            egl.eglMakeCurrent(
                display,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl.eglDestroyContext(display, newContext)
            egl.eglTerminate(display)
        }

    }
}
