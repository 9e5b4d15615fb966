/*
 * Reads three localized strings through the Context it is given. The version string fills the
 * mon_espace_version format with BuildConfig.VERSION_NAME. The class is open, so it can be
 * subclassed.
 */
package fr.telrobex.outremer.utils

import android.content.Context
import fr.telrobex.outremer.BuildConfig
import fr.telrobex.outremer.R
import javax.inject.Inject

// Provide string resources without use need context
open class ResourceProvider @Inject constructor(private val context: Context) {

    fun getVersion(): String = context.getString(R.string.mon_espace_version, BuildConfig.VERSION_NAME)
    fun getShowMoreVideos(): String = context.getString(R.string.replay_show_more_videos)
    fun getShowMorePodcasts(): String = context.getString(R.string.replay_show_more_podcasts)
}
