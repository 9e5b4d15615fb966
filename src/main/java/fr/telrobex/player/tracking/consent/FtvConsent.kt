/*
 * Groups tracking consent: three services each get a three-way state, while FreeWheel gets an
 * optional consent with an opt-in switch.
 */
package fr.telrobex.player.tracking.consent

/**
 * Ftv consent
 *
 * @constructor Create Ftv consent
 */
data class FtvConsent(
    val freeWheelConsent: FreeWheelConsent?,
    val pianoConsent: ConsentState,
    val estatConsent: ConsentState,
    val youboraConsent: ConsentState,
) {

    enum class ConsentState {
        ENABLED, EXEMPTED, DISABLED
    }

    enum class ConsentSwitch {
        OPT_IN, OPT_OUT
    }
}
