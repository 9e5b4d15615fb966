/*
 * END is the only value, so every BufferEvent carries END.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class BufferType {
    END
}
