/*
 * Lets injection supply the ImageLoader, so callers provide only the click handler when building a
 * PodcastReplaysAdapter.
 */
package fr.telrobex.presentation.radio.factory

import android.view.View
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.radio.PodcastReplaysAdapter
import javax.inject.Inject

class PodcastReplaysAdapterFactory @Inject constructor(private val imageLoader: ImageLoader) {

    fun create(onItemClicked: (Any, Int, View) -> Unit): PodcastReplaysAdapter {
        return PodcastReplaysAdapter(imageLoader, onItemClicked)
    }
}
