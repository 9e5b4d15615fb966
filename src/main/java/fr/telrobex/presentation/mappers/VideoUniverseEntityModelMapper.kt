/*
 * Converts a list of video universes from domain entities into presentation models, one universe
 * at a time. Each universe's items go through mapItems, which converts image lists with mapImages
 * and upcoming episodes with mapNextVideoItemModel, while every other field is copied unchanged.
 * The mapper keeps no state between calls.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.video.NextVideoItemEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.domain.entities.video.VideoUniverseEntity
import fr.telrobex.domain.entities.video.VideoUniverseImageEntity
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.model.video.NextVideoItemModel
import fr.telrobex.presentation.model.video.UrlsModel
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.model.video.VideoUniverseImageModel
import fr.telrobex.presentation.model.video.VideoUniverseListModel
import fr.telrobex.presentation.model.video.VideoUniverseModel
import javax.inject.Inject

class VideoUniverseEntityModelMapper @Inject constructor() :
	Mapper<VideoUniverseListEntity, VideoUniverseListModel>() {

	override fun mapFrom(from: VideoUniverseListEntity): VideoUniverseListModel {
		// Universe order and count are kept, and only each universe's items list is transformed.
		val mappedUniverseList = from.videoUniverseList.map {
			VideoUniverseModel(
				it.id,
				it.label,
				mapItems(it.items),
				it.categoryCount,
				it.categoryIndex
			)
		}
		return VideoUniverseListModel(mappedUniverseList)
	}


	private fun mapItems(from: List<VideoItemEntity>): List<VideoItemModel> {

		return from.map {
			VideoItemModel(
				it.programId,
				it.type,
				it.title,
				it.episodeTitle,
				it.programLabel,
				it.programPath,
				it.integralLabel,
				when(it.type) {
					// Collections take their subtitle and programs take their synopsis, an empty
					// string becomes null, and any other type gets null; for example, a program
					// whose synopsis is "" yields null.
					TYPE.COLLECTION.type -> it.collectionSubtitle.takeIf { it != "" }
					TYPE.PROGRAM.type -> it.programSynopsis.takeIf { it != "" }
					else -> null
				}
				,
				it.duration,
				it.broadcastBeginDate,
				it.broadcastEndDate,
				mapImages(it.programImages),
				mapImages(it.images),
                 it.si_id,
				it.categoryLabel,
				it.ratingCSA,
				it.id_factory,
				it.idItem,
				mapNextVideoItemModel(it.nextEpisodes)
			)
		}
	}

	/**
	 * A null image list stays null rather than becoming empty, and each image keeps its type while
	 * its eight width-keyed URLs are copied into a UrlsModel.
	 */
	private fun mapImages(from: List<VideoUniverseImageEntity>?): List<VideoUniverseImageModel>? {
		return from?.map {
			VideoUniverseImageModel(
				it.type,
				UrlsModel(
					it.urls.w150,
					it.urls.w265,
					it.urls.w300,
					it.urls.w400,
					it.urls.w450,
					it.urls.w800,
					it.urls.w1024,
					it.urls.w2500
				)
			)

		}
	}

	/**
	 * Builds upcoming-episode models the same way as mapItems but also carries the description;
	 * null entries are dropped from the program images first, while a null list itself stays null.
	 */
	private fun mapNextVideoItemModel(entities: List<NextVideoItemEntity>?): List<NextVideoItemModel>? {
		return entities?.map {
			NextVideoItemModel(
				it.id,
				it.type,
				it.title,
				it.episodeTitle,
				it.programLabel,
				it.programPath,
				it.integralLabel,
				when(it.type) {
					TYPE.COLLECTION.type -> it.collectionSubtitle.takeIf { it != "" }
					TYPE.PROGRAM.type -> it.programSynopsis.takeIf { it != "" }
					else -> null
				}
				,
				it.description,
				it.duration,
				it.broadcastBeginDate,
				it.broadcastEndDate,
				mapImages(it.programImages?.filterNotNull()),
				mapImages(it.images),
				it.si_id,
				it.categoryLabel,
				it.ratingCSA
			)
		}
	}

}
