package fr.telrobex.outremer.home.ui

// Resolves the lazy-list key of the item at the given index
internal class IndexedItemKey(
    val key: (index: Int, item: Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException instead of producing a key.
        return key(index, items[index])
    }

}
