/*
 * Supplies a no-argument callback whose invocation does nothing at all.
 */
package fr.telrobex.presentation.tv.epg.ui

internal class TvFragmentScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
