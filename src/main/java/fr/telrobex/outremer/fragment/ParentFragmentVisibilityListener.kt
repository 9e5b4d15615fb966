package fr.telrobex.outremer.fragment

/**
 * Implementers decide how visibility is computed. Each read returns the current state.
 */
interface ParentFragmentVisibilityListener {

    /**
     * Checks if the parent is visible or not.
     */
    val isParentVisible: Boolean
}
