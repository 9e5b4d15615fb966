package fr.telrobex.player.core.video.player.exo

import fr.telrobex.player.util.BackendUrl

/**
 * Widevine license server of the token DRM workflows; the token goes in a request header.
 */
internal val DRM_LICENSE_URL: String = BackendUrl.resolve("https://drm-license.example/widevine")
