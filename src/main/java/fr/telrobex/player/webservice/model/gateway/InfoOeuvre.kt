package fr.telrobex.player.webservice.model.gateway

import android.os.Parcelable

/**
 * What the gateway tells about a media, video or audio.
 */
interface InfoOeuvre : Parcelable {
    var markers: Markers?
    val meta: Meta?
    val id: String?
    val title: String?
    val additionalTitle: String?
    val imageUrl: String?
    val npaw: Npaw?
}
