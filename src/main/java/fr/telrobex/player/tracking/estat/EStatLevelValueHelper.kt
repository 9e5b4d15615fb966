package fr.telrobex.player.tracking.estat

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.util.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every property getter recomputes its value on each read, and info5 follows the device clock.
 */
object EStatLevelValueHelper {
    const val CHAINE_DEFAULT_VALUE = "telrobex"
    /**
     * The day comes first, with two-digit day and month, in the French locale.
     */
    private val diffusionDateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

    /**
     * info3  = "telrobex"
     * @return String
     */
    @JvmStatic
    val info3: String
        get() = CHAINE_DEFAULT_VALUE

    /**
     * info5. Computed on each access
     * @return String
     */
    @JvmStatic
    val info5: String
        get() = diffusionDateFormatter.format(Date(System.currentTimeMillis()))

    /**
     * info6  = "online"
     * @return String
     */
    @JvmStatic
    val info6: String
        get() = "online"

    /**
     * info7  = eStatLevel5 of the attributes, or "" when missing
     */
    @JvmStatic
    fun info7(ftvPlayerAttrs: FtvPlayerAttrs?): String = if (ftvPlayerAttrs == null) {
        ""
    } else if (TextUtils.isEmpty(ftvPlayerAttrs.eStatLevel5)) {
        ""
    } else {
        // Reached only when the attributes exist and eStatLevel5 is not empty.
        ftvPlayerAttrs.eStatLevel5.orEmpty()
    }
}
