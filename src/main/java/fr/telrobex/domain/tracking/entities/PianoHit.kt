/*
 * Subclasses must supply the PianoHitEnum event that identifies each hit.
 */
package fr.telrobex.domain.tracking.entities

abstract class PianoHit() {
    abstract val event: PianoHitEnum
}
