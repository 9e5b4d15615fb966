/*
 * Builds ReplaysAdapter instances, handing each one the injected ImageLoader and the click
 * callback the caller supplies.
 */
package fr.telrobex.outremer.tv.factory

import android.view.View
import fr.telrobex.outremer.common.ImageLoader
import fr.telrobex.outremer.tv.ReplaysAdapter
import javax.inject.Inject

class ReplaysAdapterFactory @Inject constructor(private val imageLoader: ImageLoader) {

    fun create(onItemClicked: (Any, Int, View) -> Unit): ReplaysAdapter =
            ReplaysAdapter(imageLoader, onItemClicked)
}
