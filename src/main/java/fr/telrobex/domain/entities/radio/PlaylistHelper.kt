/*
 * Lookup shared by all callers over one playlist; initPlaylist must run first, and each call
 * replaces the list for everyone.
 */
package fr.telrobex.domain.entities.radio

object PlaylistHelper {
    private lateinit var playlist: List<PlaylistEntity>

    fun initPlaylist(playlist: List<PlaylistEntity>) {
        this.playlist = playlist
    }

    /**
     * Throws if initPlaylist never ran; an unmatched uri yields a StationEntity built from empty
     * strings.
     */
    fun getStationFromUri(uri: String): StationEntity {
        val item = this.playlist.firstOrNull { it.uri == uri }
        return StationEntity(
            "",
            item?.programName.orEmpty(),
            item?.uri.orEmpty(),
            item?.podcastTitle.orEmpty(),
        )
    }

    fun getPlayEntityFromUri(uri: String): PlaylistEntity? {
        // Checks the lateinit first, so a lookup before initPlaylist returns null instead of
        // throwing.
        return if (::playlist.isInitialized) {
            this.playlist.firstOrNull { it.uri == uri }
        } else {
            null
        }
    }
}
