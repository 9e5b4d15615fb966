/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.media.widget
 * .ExpandedControllerActivity): the full-screen controls of what the cast device plays; here it shows the title of the
 * current item and closes when no session plays anything.
 */
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext

open class ExpandedControllerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        val title = session?.remoteMediaClient?.currentItem?.media?.metadata?.getString(MediaMetadata.KEY_TITLE)
        if (title == null) finish() else setContentView(TextView(this).apply { text = title })
    }
}
