/*
 * Looks up the exclusion strings recorded for a given feature key.
 */
package fr.telrobex.domain.featureflipping.repository

interface FeatureExclusionRepository {

    fun retrieve(feature: String): List<String>

}
