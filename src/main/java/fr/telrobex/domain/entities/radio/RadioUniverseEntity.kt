/*
 * Groups audio data entries under one universe; the list itself cannot be null.
 */
package fr.telrobex.domain.entities.radio

data class RadioUniverseEntity(
    val data: List<AudioDataEntity>
)
