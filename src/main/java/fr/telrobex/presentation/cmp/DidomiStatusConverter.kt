package fr.telrobex.presentation.cmp

object DidomiStatusConverter {

    enum class CmpStatus {
        ENABLED,
        DISABLED,
        EXEMPTED
    }

    /**
     * A missing flag (null) maps to EXEMPTED, never to DISABLED.
     */
    fun Boolean?.toCmpState(): CmpStatus =
        when (this) {
            null -> CmpStatus.EXEMPTED
            true -> CmpStatus.ENABLED
            false -> CmpStatus.DISABLED
        }
}
