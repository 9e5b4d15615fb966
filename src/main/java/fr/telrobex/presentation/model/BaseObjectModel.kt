/*
 * Wraps an untyped list of items, with equality comparing list contents.
 */
package fr.telrobex.presentation.model

data class BaseObjectModel(val items: List<Any>)
