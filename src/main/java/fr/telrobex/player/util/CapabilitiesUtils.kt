package fr.telrobex.player.util

object CapabilitiesUtils {

    private const val CAPABILITY_DRM = "drm"

    // Change it in case of you need to disable the DRM support
    private const val isDRMActivate = true

    /**
     * Active capabilities are joined with "+". This gives "drm" now and "" when none are active.
     */
    fun getCapabilities(): String {
        val activeCapabilities = mutableListOf<String>()

        if (isDRMActivate) {
            activeCapabilities.add(CAPABILITY_DRM)
        }

        return activeCapabilities.joinToString(separator = "+")
    }
}
