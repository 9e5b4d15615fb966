/*
 * Wraps the list of blocks that Gson reads from the datas key.
 */
package fr.telrobex.data.articleeventbloc.model

import com.google.gson.annotations.SerializedName

class EventArticleBlocNodeEntity(
    @SerializedName("datas") val eventArticleBloc: List<EventArticleBlocEntity>?
)
