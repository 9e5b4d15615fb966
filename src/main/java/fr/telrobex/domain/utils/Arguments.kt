/*
 * Shared keys: the name of an intent extra and two build flavor names.
 */
package fr.telrobex.domain.utils

object Arguments {

    const val INTENT_EXTRA_TAG = "URL"

    const val STAGING_FLAVOR = "staging"

    const val PROD_FLAVOR = "prod"
}
