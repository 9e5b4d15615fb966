/*
 * Two zoom directions, in and out, used as tracking action values.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class ZoomAction{
    ZOOM_IN,
    ZOOM_OUT
}
