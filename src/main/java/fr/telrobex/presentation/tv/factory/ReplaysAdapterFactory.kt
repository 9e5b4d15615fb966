/*
 * Builds a ReplaysAdapter with the injected ImageLoader, so callers only supply the click
 * callback.
 */
package fr.telrobex.presentation.tv.factory

import android.view.View
import fr.telrobex.presentation.common.ImageLoader
import fr.telrobex.presentation.tv.adapter.ReplaysAdapter
import javax.inject.Inject

class ReplaysAdapterFactory @Inject constructor(private val imageLoader: ImageLoader) {

    fun create(onItemClicked: (Any, Int, View) -> Unit) =
        ReplaysAdapter(imageLoader, onItemClicked)

}
