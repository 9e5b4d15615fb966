/*
 * Maps a nullable consent flag to a three-state status, where a missing flag means exempted rather
 * than disabled.
 */
package fr.telrobex.presentation.cmp

object DidomiStatusConverter {

    enum class CmpStatus {
        ENABLED,
        DISABLED,
        EXEMPTED
    }

    fun toCmpState(state: Boolean?): CmpStatus =
        when (state) {
            null -> CmpStatus.EXEMPTED
            true -> CmpStatus.ENABLED
            false -> CmpStatus.DISABLED
        }
}
