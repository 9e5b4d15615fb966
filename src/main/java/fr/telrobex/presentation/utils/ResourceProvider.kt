/*
 * Resolves UI strings from resources through the injected Context and puts the injected
 * versionName into the version string's format argument; each call looks the resource up again
 * rather than caching it.
 */
package fr.telrobex.presentation.utils

import android.content.Context
import fr.telrobex.presentation.R
import javax.inject.Inject
import javax.inject.Named

open class ResourceProvider @Inject constructor(
    private val context: Context,
    @Named("versionName") private val versionName: String
) {
    fun getVersion() = context.getString(R.string.mon_espace_version, versionName)
    fun getShowMoreVideos() = context.getString(R.string.replay_show_more_videos)
    fun getShowMorePodcasts() = context.getString(R.string.replay_show_more_podcasts)
}
