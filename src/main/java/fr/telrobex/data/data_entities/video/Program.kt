/*
 * Gson turns one program JSON object into this immutable value, with each @SerializedName mapping
 * a snake_case key to a camelCase property. Properties typed Any or Any? keep their JSON untyped,
 * so Gson fills them with its generic maps, lists, strings, doubles or booleans.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without running its constructor, so non-null types are not checked: a
 * missing key leaves description, label or marker null, adsBlocked false and id 0.
 */
data class Program(
        @SerializedName("ads_blocked")
        val adsBlocked: Boolean,
        @SerializedName("broadcast_box")
        val broadcastBox: Any?,
        @SerializedName("call_to_action")
        val callToAction: Any?,
        @SerializedName("call_to_action_url")
        val callToActionUrl: Any?,
        @SerializedName("channel")
        val channel: Any,
        @SerializedName("color")
        val color: Any?,
        @SerializedName("description")
        val description: String,
        @SerializedName("headline_title")
        val headlineTitle: Any?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("images")
        val images: List<Image>,
        @SerializedName("integral_counter")
        val integralCounter: Int,
        @SerializedName("label")
        val label: String,
        @SerializedName("label_edito")
        val labelEdito: String,
        @SerializedName("marker")
        val marker: Marker,
        @SerializedName("program_path")
        val programPath: String,
        @SerializedName("recommendation")
        val recommendation: Boolean,
        @SerializedName("saison")
        val saison: Any?,
        @SerializedName("sound")
        val sound: Any?,
        @SerializedName("sponsored")
        val sponsored: Boolean,
        @SerializedName("synopsis")
        val synopsis: String,
        @SerializedName("type")
        val type: String
)
