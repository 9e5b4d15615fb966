/*
 * Gson-mapped shape of a program grid payload: a label, a type and a list of items, all nullable.
 */
package fr.telrobex.data.programgrid.model

import com.google.gson.annotations.SerializedName

import fr.telrobex.data.data_entities.direct.Item

data class ProgramGridModel(
    @SerializedName("items")
    val items: List<Item>?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?
)
