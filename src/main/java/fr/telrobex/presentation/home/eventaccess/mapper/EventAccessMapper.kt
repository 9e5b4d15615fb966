/*
 * Turns an EventAccessModel into an EventAccessViewState and parses the model's hex colour strings
 * into Android colour ints. Any RuntimeException raised while mapping makes the result null.
 */
package fr.telrobex.presentation.home.eventaccess.mapper

import android.graphics.Color

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.featureflipping.model.EventAccessModel
import fr.telrobex.presentation.home.eventaccess.viewstate.ColorPalette
import fr.telrobex.presentation.home.eventaccess.viewstate.EventAccessViewState
import fr.telrobex.presentation.home.eventaccess.viewstate.TrackingData

import javax.inject.Inject

import timber.log.Timber

class EventAccessMapper @Inject constructor() : Mapper<EventAccessModel, EventAccessViewState?>() {

	/**
	 * The model's colour values are expected without a leading '#', so one is prepended: "FF0000"
	 * becomes "#FF0000", which parses to opaque red. Color.parseColor throws
	 * IllegalArgumentException for malformed or empty input, and the catch below handles it.
	 */
	override fun mapFrom(from: EventAccessModel): EventAccessViewState? = try {
		EventAccessViewState(
			title = from.title,
			url = from.tag,
			colorPalette = ColorPalette(
				backgroundUrl = from.colorPalette.backgroundUrl,
				content = Color.parseColor("#${from.colorPalette.content}"),
				background = Color.parseColor("#${from.colorPalette.background}")
			),
			tracking = TrackingData(
				eventName = from.tracking.eventName,
				zone = from.tracking.zone
			)
		)
	} catch (e: RuntimeException) {
		// The failure is logged only at debug level. The whole view state is dropped, so a single
		// bad colour gives null rather than falling back to a default colour.
		Timber.d(e)
		null
	}
}
