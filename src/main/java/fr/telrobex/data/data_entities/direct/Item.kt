/*
 * Holds one JSON item, mapped by Gson to a Kotlin data class. Each property is bound to its
 * snake_case JSON key through @SerializedName, so a Kotlin property can be renamed freely, but
 * editing an annotation string changes which key is read. Gson builds the nested objects and the
 * images array into their own types in the same parsing pass.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key or a JSON null becomes null and is never an error.
 * Properties typed Any? keep Gson's generic form: a number such as 2019 arrives as the Double
 * 2019.0, and an object arrives as a map. Int? and Long? fields fail to parse on fractional or
 * out-of-range numbers. Data-class equality compares all properties, nested ones included.
 */
data class Item(
    @SerializedName("ads_blocked")
    val adsBlocked: Boolean?,
    @SerializedName("begin_date")
    val beginDate: Any?,
    @SerializedName("broadcast_begin_date")
    val broadcastBeginDate: Long?,
    @SerializedName("broadcast_channel")
    val broadcastChannel: String?,
    @SerializedName("broadcast_end_date")
    val broadcastEndDate: Long?,
    @SerializedName("casting")
    val casting: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("channel")
    val channel: Channel?,
    @SerializedName("characters")
    val characters: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("downloadable")
    val downloadable: Boolean?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("end_date")
    val endDate: Any?,
    @SerializedName("episode")
    val episode: Int?,
    @SerializedName("episode_title")
    val episodeTitle: String?,
    @SerializedName("event")
    val event: Any?,
    @SerializedName("headline_title")
    val headlineTitle: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("is_audio_descripted")
    val isAudioDescripted: Boolean?,
    @SerializedName("is_live")
    val isLive: Boolean?,
    @SerializedName("is_multi_lingual")
    val isMultiLingual: Boolean?,
    @SerializedName("is_published")
    val isPublished: Boolean?,
    @SerializedName("is_recommended")
    val isRecommended: Boolean?,
    @SerializedName("is_subtitled")
    val isSubtitled: Boolean?,
    @SerializedName("login")
    val login: Boolean?,
    @SerializedName("marker")
    val marker: Marker?,
    @SerializedName("presenter")
    val presenter: String?,
    @SerializedName("producer")
    val producer: Any?,
    @SerializedName("production_year")
    val productionYear: Any?,
    @SerializedName("program")
    val program: Program?,
    @SerializedName("rating_csa")
    val ratingCsa: String?,
    @SerializedName("rating_csa_code")
    val ratingCsaCode: String?,
    @SerializedName("season")
    val season: Int?,
    @SerializedName("si_id")
    val siId: String?,
    @SerializedName("sponsored")
    val sponsored: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("visible")
    val visible: Boolean?
)
