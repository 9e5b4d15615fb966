package fr.telrobex.player.util.extensions

/**
 * The array turned left by [count] places: [a, b, c, d] by 1 gives [b, c, d, a].
 */
internal fun Array<Int>.rotateLeft(count: Int): Array<Int> {
    if (isEmpty()) return this
    val shift = ((count % size) + size) % size
    return Array(size) { this[(it + shift) % size] }
}
