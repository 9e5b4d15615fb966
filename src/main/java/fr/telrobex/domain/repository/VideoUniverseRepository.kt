/*
 * Contract for video universe and replay data. The universe is exposed three ways:
 * getVideoUniverse as a long-lived Observable, fetchVideoUniverse as a Completable that takes
 * input and emits no data, and oneShotVideoUniverse as a Single. Program, collection and
 * editorialized replays are single loads, and program and editorialized replays share the same
 * input type.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.video.EditorializedReplaysListEntity
import fr.telrobex.domain.entities.video.GetCollectionReplaysInputEntity
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VideoUniverseRepository {

    fun getVideoUniverse(): Observable<VideoUniverseListEntity>

    fun fetchVideoUniverse(entity: GetVideoUniverseInputEntity): Completable

    fun oneShotVideoUniverse(entity: GetVideoUniverseInputEntity): Single<VideoUniverseListEntity>

    fun getProgramReplays(entity: GetProgramReplaysInputEntity): Single<ProgramReplaysEntity>

    fun getCollectionReplays(entity: GetCollectionReplaysInputEntity): Single<ProgramReplaysEntity>

    fun getEditorializedProgramReplays(entity: GetProgramReplaysInputEntity): Single<EditorializedReplaysListEntity>
}
