/*
 * Wraps a key function of index and item into one of index alone.
 */
package fr.telrobex.outremer.home.ui

fun HomeScreenCategoryArticleItemKey(
    key: (Int, Any?) -> Any,
    items: List<*>
) = { index: Int ->
    key(index, items[index])
}
