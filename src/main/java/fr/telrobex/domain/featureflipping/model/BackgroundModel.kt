/*
 * A background is either a colour or an image, and each holds one string value.
 */
package fr.telrobex.domain.featureflipping.model

sealed class BackgroundModel {
    abstract val value: String

    data class Color(override val value: String) : BackgroundModel()
    data class Image(override val value: String) : BackgroundModel()
}
