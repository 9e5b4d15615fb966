/*
 * Wraps one TrackingEntity as pageVar, with data-class value equality and copy.
 */
package fr.telrobex.domain.tracking.entities

data class Content(val pageVar: TrackingEntity)
