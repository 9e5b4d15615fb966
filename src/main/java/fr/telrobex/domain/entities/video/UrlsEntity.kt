/*
 * Holds one optional URL string per named key; any or all may be null.
 */
package fr.telrobex.domain.entities.video

data class UrlsEntity(
    val w150: String?,
    val w265: String?,
    val w300: String?,
    val w400: String?,
    val w450: String?,
    val w800: String?,
    val w1024: String?,
    val w2500: String?,
)
