package fr.telrobex.player.offline

import java.io.Serializable

/**
 * Stands for the visual quality of the content. LOW for best performance and HIGH for best quality.
 * @param value the value of the quality
 */
enum class FtvOfflineQuality(val value: Int) : Serializable {
    /**
     * Values rise with quality: LOW is 0, MEDIUM 1, HIGH 2.
     */
    LOW(0),
    MEDIUM(1),
    HIGH(2),
}
