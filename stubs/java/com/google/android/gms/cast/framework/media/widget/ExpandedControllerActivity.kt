/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.media.widget
 * .ExpandedControllerActivity): the full-screen controls of what the cast device plays; here a toolbar, the screen's
 * action bar (it holds the menu a subclass adds), over the title of the current item; it closes when no session plays
 * anything.
 */
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext

open class ExpandedControllerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        val title = session?.remoteMediaClient?.currentItem?.media?.metadata?.getString(MediaMetadata.KEY_TITLE)
        if (title == null) return finish()
        val toolbar = Toolbar(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(TextView(context).apply { text = title })
        })
        setSupportActionBar(toolbar)
    }
}
