package fr.telrobex.presentation.tv.epg.ui

/** Most items don't have an inherent key. */
object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * A null key leaves the lazy list to use its default position-based key.
     */
    override fun invoke(item: Any?) = null
}
