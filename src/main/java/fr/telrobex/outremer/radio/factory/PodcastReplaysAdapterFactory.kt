/*
 * Injected factory that supplies the shared ImageLoader, so callers give only the click callback
 * when they build a PodcastReplaysAdapter.
 */
package fr.telrobex.outremer.radio.factory

import android.view.View
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.radio.PodcastReplaysAdapter
import javax.inject.Inject

class PodcastReplaysAdapterFactory @Inject constructor(private val imageLoader: ImageLoader) {

    fun create(
        onItemClicked: (Any, Int, View) -> Unit
    ): PodcastReplaysAdapter {
        return PodcastReplaysAdapter(imageLoader, onItemClicked)
    }
}
