/*
 * Holds one video entry as parsed from JSON by Gson. Each @SerializedName binds a property to its
 * snake_case key, so the Kotlin names can differ from the names in the JSON. The class has no
 * logic of its own. Nested values such as the category, marker, program and image list are mapped
 * into their own types, and the data class supplies equality, hashing and copy.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("ads_blocked")
    val adsBlocked: Boolean?,
    @SerializedName("begin_date")
    val beginDate: Long?,
    @SerializedName("program_path")
    val programPath: String?,
    @SerializedName("broadcast_begin_date")
    val broadcastBeginDate: Int?,
    @SerializedName("broadcast_channel")
    val broadcastChannel: String?,
    @SerializedName("broadcast_end_date")
    val broadcastEndDate: Int?,
    @SerializedName("casting")
    val casting: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("channel")
    val channel: Any?,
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
    val end_date: Long?,
    @SerializedName("episode")
    val episode: Any?,
    @SerializedName("episode_title")
    val episodeTitle: String?,
    @SerializedName("event")
    val event: Any?,
    @SerializedName("headline_title")
    val headline_title: Any?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("images")
    val images: List<Image>,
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
    val is_subtitled: Boolean?,
    @SerializedName("login")
    val login: Boolean?,
    @SerializedName("label")
    val label: String,
    @SerializedName("marker")
    val marker: Marker,
    @SerializedName("marker_piano")
    val markerPiano: MarkerPiano?,
    @SerializedName("presenter")
    val presenter: String?,
    @SerializedName("producer")
    val producer: Any?,
    @SerializedName("production_year")
    val productionYear: Int?,
    @SerializedName("program")
    val program: Program?,
    @SerializedName("rating_csa")
    val ratingCsa: String?,
    @SerializedName("rating_csa_code")
    val ratingCsaCode: String?,
    @SerializedName("season")
    val season: Any?,
    @SerializedName("si_id")
    val siId: String?,
    @SerializedName("sponsored")
    val sponsored: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("synopsis")
    val synopsis: String?
)
