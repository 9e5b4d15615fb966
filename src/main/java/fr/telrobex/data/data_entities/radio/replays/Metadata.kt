/*
 * Has no fields, so Gson keeps nothing from an episode's metadata object.
 */
package fr.telrobex.data.data_entities.radio.replays

class Metadata
