/*
 * Base type for preference rows, where each subclass supplies id through its constructor.
 */
package fr.telrobex.presentation.model

abstract class PreferencesItem {
    abstract val id: MonEspaceItemEnum
}
