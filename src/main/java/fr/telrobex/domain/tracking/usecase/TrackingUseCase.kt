package fr.telrobex.domain.tracking.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.tracking.TrackingUtils
import fr.telrobex.domain.tracking.entities.Hit
import fr.telrobex.domain.tracking.entities.PianoHitEnum
import fr.telrobex.domain.tracking.entities.TrackingEntity
import fr.telrobex.domain.utils.AppConfig
import fr.telrobex.domain.utils.DateUtils
import fr.telrobex.domain.utils.formatForPiano
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Turns a Hit into the TrackingEntity expected by the Piano analytics repository. It also keeps
 * AppConfig's origin page and type pointing at the last page reported.
 */
class TrackingUseCase @Inject constructor(
    completableTransformer: CompletableTransformer,
    private val repository: TrackingRepository,
) : CompletableUseCase<Hit?>(completableTransformer) {

    /**
     * Builds the hit and hands it to the repository while this method runs, not when the returned
     * Completable is subscribed. The Completable is always already complete, so its result never
     * reflects whether sendEvent succeeded. An exception thrown while building or sending
     * propagates out of this call instead.
     */
    override fun createCompletable(input: Hit?): Completable {
        // A null hit builds and sends nothing and leaves the origin page untouched. The method
        // still returns a completed Completable.
        if (input != null) {
            // This is a when expression over the enum with no else branch. Every PianoHitEnum
            // value needs a branch here, or the file stops compiling.
            val trackingEntity = when (input.event) {
                PianoHitEnum.HOME_VISIBILITY -> {
                    // user_territory_id is derived from the same region tag that is sent as
                    // user_territory. Both fields change together when input.region changes. The
                    // two originating fields read the origin stored by the previous hit with a
                    // non-empty page.
                    TrackingEntity(
                        event_type = "page.display",
                        page = "accueil",
                        page_type = "accueil",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "accueil"
                    )
                }

                // Reports the same home page as HOME_VISIBILITY. Only click_type "jo"
                // distinguishes the two hits.
                PianoHitEnum.JO_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "accueil",
                        page_type = "accueil",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "accueil",
                        click_type = "jo"
                    )
                }

                // The impression fields are read through a null-safe chain. A hit without
                // impression data still sends, with null content_type and click_type, and
                // formatForPiano receives a nullable value.
                PianoHitEnum.RADIO_IMPRESSION -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = input.impression?.contentType,
                        click_chapter1 = input.impression?.feature.formatForPiano(),
                        click_type = input.impression?.zone
                    )
                }

                PianoHitEnum.RADIO_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "audio"
                    )
                }

                PianoHitEnum.FAVORITE_VISIBILITY -> {
                    // Only a count of exactly 0 gives "favoris_off". A null count is reported as
                    // "favoris_on". other_contents uses toString(), so 3 gives page "favoris_on"
                    // and "3", 0 gives "favoris_off" and "0", and null gives "favoris_on" and
                    // "null".
                    TrackingEntity(
                        event_type = "page.display",
                        page = if (input.favoriteItemCount == null || input.favoriteItemCount != 0) {
                            "favoris_on"
                        } else{
                            "favoris_off"
                        },
                        page_type = "favoris",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "favoris",
                        other_contents = input.favoriteItemCount.toString()
                    )
                }

                // The clicked tile's position is sent unchanged as the originating rank. The
                // feature and title are formatted.
                PianoHitEnum.RADIO_ITEM_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        page_categories = "radio",
                        click_chapter1 = input.clickedItemFeature.formatForPiano(),
                        click_type = "slider",
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.clickedItemTitle.formatForPiano()
                    )
                }

                // Pause and play on the radio controller differ only in click_type_originating.
                // Both are tagged "live", unlike the podcast controller's "replay".
                PianoHitEnum.RADIO_CONTROLLER_CLICK_PAUSE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter2 = "live",
                        click_type_originating = "bouton_pause",
                    )

                }

                // Mirrors RADIO_CONTROLLER_CLICK_PAUSE. Only the button name changes.
                PianoHitEnum.RADIO_CONTROLLER_CLICK_PLAY -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter2 = "live",
                        click_type_originating = "bouton_play",
                    )
                }

                // Despite the enum name, this is a page.display. It moves the origin page to
                // "direct_radio".
                PianoHitEnum.RADIO_DIRECT_CLICK -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "direct_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter2 = "live",
                        click_chapter3 = "integral",
                        page_categories = "radio",
                    )
                }

                // The page is the literal "Modale TV", sent without formatForPiano. The next hit's
                // origin becomes exactly this string.
                PianoHitEnum.PROGRAM_GRID_MODAL_ITEM_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "Modale TV",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "vignette",
                        click_chapter1 = "modale_grille_programme",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.program.formatForPiano(),
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano(),
                        page_categories = "TV",
                    )
                }

                // Categories are sent exactly as written in each branch. No case normalisation
                // happens here, so "tv" here and "TV" elsewhere reach the repository as different
                // values.
                PianoHitEnum.PROGRAM_GRID_MODAL_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "programme_video_modale",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "tv",
                    )
                }

                // Unlike the other onboarding screens, this hit sends no territory fields.
                PianoHitEnum.ONBOARDING_SUMMARY_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "en_resume",
                        page_type = "onboarding",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        page_categories = "onboarding",
                    )
                }

                // The program id is sent in its string form as content_universe. The label is
                // formatted, while favoriteProgramIdFactory is passed unchanged.
                PianoHitEnum.FAVORITE_DELETE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "favoris",
                        page_type = "favoris",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_title = input.favoriteProgramLabel.formatForPiano(),
                        content_universe = input.favoriteIdProgram.toString(),
                        click_chapter2 = "replay",
                        click_chapter3 = "program",
                        click_type_originating = "favoris_retrait",
                        content_chapter1 = input.favoriteProgramIdFactory
                    )
                }

                // The page is the formatted content title, so the next hit's origin becomes that
                // title. If formatting yields null or an empty string, the origin is kept.
                // content_title itself is sent unformatted.
                PianoHitEnum.PODCAST_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = input.contentTitle.formatForPiano(),
                        page_type = "contenu",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "radio",
                        content_title = input.contentTitle,
                        content_type = "audio",
                        content_universe = input.podcastId,
                        click_chapter2 = "replay",
                        click_chapter3 = "texte_audio"
                    )
                }

                PianoHitEnum.PODCAST_SHOW_DESCRIPTION -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "afficher_la_description"
                    )
                }

                PianoHitEnum.PODCAST_HIDE_DESCRIPTION -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "masquer_la_description"
                    )

                }

                PianoHitEnum.PODCAST_SHOW_MORE_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "afficher_plus_de_emissions"
                    )
                }

                // The block label is a literal passed through formatForPiano.
                // PODCAST_BLOCK_IMPRESSION formats the same literal, so the click and the
                // impression always carry the same chapter.
                PianoHitEnum.PODCAST_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_type ="slider",
                        click_chapter1 = "bloc_a_(re)ecouter".formatForPiano(),
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.contentTitle.formatForPiano(),
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The chapter must stay identical to the one in PODCAST_CLICK so that impressions
                // and clicks of the block can be matched.
                PianoHitEnum.PODCAST_BLOCK_IMPRESSION -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        page = "programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter1 = "bloc_a_(re)ecouter".formatForPiano(),
                        click_type = "slider"
                    )
                }

                // Although this is a podcast control, the hit reports the
                // "accueil_programme_radio" page. Podcast identity travels in content_title and
                // content_universe.
                PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter2 = "replay",
                        content_title = input.contentTitle.formatForPiano(),
                        content_universe = input.podcastId,
                        click_chapter1 = "player_podcast",
                        click_type_originating = "bouton_pause",
                    )
                }

                // Mirrors PODCAST_CONTROLLER_CLICK_PAUSE. Only the button name changes.
                PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "audio",
                        click_chapter2 = "replay",
                        content_title = input.contentTitle.formatForPiano(),
                        content_universe = input.podcastId,
                        click_chapter1 = "player_podcast",
                        click_type_originating = "bouton_play",
                    )
                }

                PianoHitEnum.PROGRAM_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "TV",
                        content_title = input.contentTitle.formatForPiano()
                    )
                }

                // Adding and removing a favourite differ only in click_type_originating
                // ("favoris_ajout" versus "favoris_retrait").
                PianoHitEnum.PROGRAM_ADD_FAVORITE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_chapter2 = "replay",
                        click_chapter3 = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click_type_originating = "favoris_ajout",
                    )
                }

                PianoHitEnum.PROGRAM_DELETE_FAVORITE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_chapter2 = "replay",
                        click_chapter3 = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click_type_originating = "favoris_retrait",
                    )

                }

                // Unlike the other impression branches, this one reads input.feature directly
                // instead of input.impression. It also fixes the content type and zone to "video"
                // and "slider".
                PianoHitEnum.PROGRAM_IMPRESSION -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "TV",
                        content_type = "video",
                        click_chapter1 = input.feature.formatForPiano(),
                        click_type = "slider"
                    )
                }

                // Uses the same click labels as the podcast description toggles. Only the page
                // ("programme_video" versus "programme_radio") separates them.
                PianoHitEnum.PROGRAM_SHOW_DESCRIPTION -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "afficher_la_description"
                    )
                }

                PianoHitEnum.PROGRAM_HIDE_DESCRIPTION -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "masquer_la_description"
                    )
                }

                // The label here is "afficher_plus_de_videos". The podcast counterpart uses
                // "afficher_plus_de_emissions".
                PianoHitEnum.PROGRAM_SHOW_MORE_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "afficher_plus_de_videos"

                    )
                }

                // The block label is formatted the same way as in the podcast branches. The rank
                // comes straight from clickedItemPosition.
                PianoHitEnum.PROGRAM_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano(),
                        click_type = "slider",
                        click_chapter1 = "bloc_a_revoir".formatForPiano(),
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.program.formatForPiano()
                    )
                }

                PianoHitEnum.TV_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "TV"
                    )
                }

                PianoHitEnum.TV_PROGRAM_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "TV",
                        click_type = "slider",
                        click_chapter1 = input.feature.formatForPiano(),
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.program.formatForPiano(),
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano()
                    )
                }

                // Same null handling as RADIO_IMPRESSION. Missing impression data gives null
                // chapter, zone and content type rather than failing.
                PianoHitEnum.TV_PROGRAM_IMPRESSION -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_chapter1 = input.impression?.feature.formatForPiano(),
                        click_type = input.impression?.zone,
                        content_type = input.impression?.contentType
                    )
                }

                PianoHitEnum.VIDEO_DIRECT_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "direct_tv",
                        page_type = "tv",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type ="video",
                        click_chapter2 = "live",
                        click_chapter3 = "integral",
                        page_categories = "TV",
                        content_title = input.contentTitle,
                    )
                }

                // The page is the formatted program name, so the next hit's origin becomes that
                // program. The diffusion date is reduced to the DateUtils day format before being
                // sent as content_chapter2.
                PianoHitEnum.VIDEO_DIFFUSION_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = input.program.formatForPiano(),
                        page_type = "contenu",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_chapter2 = "replay",
                        click_chapter3 = "integral",
                        content_title = input.contentTitle,
                        content_universe = input.contentId,
                        page_categories = "TV",
                        content_chapter2 = DateUtils.getFormatDDMMYYYY(input.contentDiffusionDate)
                    )

                }

                // Sends exactly the same fields as PROGRAM_ADD_FAVORITE. Once sent, the two hits
                // cannot be told apart.
                PianoHitEnum.VIDEO_ADD_FAVORITE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_chapter2 = "replay",
                        click_chapter3 = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click_type_originating = "favoris_ajout"
                    )
                }

                // Sends exactly the same fields as PROGRAM_DELETE_FAVORITE.
                PianoHitEnum.VIDEO_DELETE_FAVORITE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_chapter2 = "replay",
                        click_chapter3 = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click_type_originating = "favoris_retrait"
                    )
                }

                // The click label is sent unformatted, unlike HP_TAG_CLICK and
                // HP_EVENT_ACCESS_CLICK, which pass it through formatForPiano.
                PianoHitEnum.HP_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = input.click
                    )
                }

                // The onboarding and settings variants share the page name. Only page_type and
                // page_categories ("onboarding" versus "parametres") tell them apart.
                PianoHitEnum.NOTIFICATION_VISIBILITY_ONBOARDING -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mes_notifications",
                        page_type = "onboarding",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "onboarding"
                    )
                }

                PianoHitEnum.NOTIFICATION_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mes_notifications",
                        page_type = "parametres",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "parametres"
                    )
                }

                // The toggle name is formatted into click_positioning. The toggle status is sent
                // unchanged as context_level1.
                PianoHitEnum.NOTIFICATION_TOGGLE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "mes_notifications",
                        page_type = "parametres",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = "toggle",
                        click_positioning = input.toggleName.formatForPiano(),
                        context_level1 = input.toggleStatus
                    )
                }

                PianoHitEnum.MON_ESPACE_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mes_preferences",
                        page_type = "parametres",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "parametres"
                    )
                }

                // The page name is a literal with hyphens and is sent as written.
                PianoHitEnum.CONTACT_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "contacter-outre-mer-1ere",
                        page_type = "contact",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "contact"
                    )
                }

                // Same split as the notification screens. The settings variant follows with
                // "parametres".
                PianoHitEnum.OTHER_TERRITORIES_VISIBILITY_ONBOARDING -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mes_autres_territoires",
                        page_type = "onboarding",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "onboarding"
                    )
                }

                PianoHitEnum.OTHER_TERRITORIES_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mes_autres_territoires",
                        page_type = "parametres",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "parametres"

                    )
                }

                // Same page as PRINICPAL_VISIBILITY. Only page_type and page_categories differ.
                PianoHitEnum.PRINCIPAL_VISIBILITY_ONBOARDING -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mon_territoire_principale",
                        page_type = "onboarding",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "onboarding"
                    )
                }

                PianoHitEnum.PRINICPAL_VISIBILITY -> {
                    TrackingEntity(
                        event_type = "page.display",
                        page = "mon_territoire_principale",
                        page_type = "parametres",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        page_categories = "parametres"
                    )
                }

                // CMP hits carry no page, territory or origin fields. They only describe the
                // consent screen through click_chapter1.
                PianoHitEnum.CMP_SHOW_NOTICE -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        click_chapter1 = "cmp_notice"
                    )
                }

                // Accepting writes the string "true", not a boolean, to all three consent fields.
                // The refusal branches mirror this with "false".
                PianoHitEnum.CMP_CLICK_AGREE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        click_chapter1 = "cmp_notice",
                        click_type_originating = "accepter_et_fermer",
                        content_id = "true",
                        internal_campaign_id = "true",
                        internal_action_id = "true"
                    )
                }

                PianoHitEnum.CMP_CLICK_DISAGREE -> {
                    TrackingEntity(
                        event_type = "click.action",
                        click_chapter1 = "cmp_notice",
                        click_type_originating = "continuer_sans_accepter",
                        content_id = "false",
                        internal_campaign_id = "false",
                        internal_action_id = "false"
                    )
                }

                // Although the enum name says click, this is sent as a publisher.impression of the
                // "cmp_partenaires" screen rather than as a click.action.
                PianoHitEnum.CMP_CLICK_VIEW_VENDORS -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        click_chapter1 = "cmp_partenaires"
                    )
                }

                // Sent as a publisher.impression of the "cmp_parametrer" screen. The save and
                // accept-all hits reuse that chapter so all of them group under one screen.
                PianoHitEnum.CMP_CLICK_PREFERENCES -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        click_chapter1 = "cmp_parametrer"
                    )
                }

                PianoHitEnum.CMP_CLICK_PREFERENCES_AGREE_ALL -> {
                    TrackingEntity(
                        event_type = "click.action",
                        click_chapter1 = "cmp_parametrer",
                        click_type_originating = "tout_accepter",
                        content_id = "true",
                        internal_campaign_id = "true",
                        internal_action_id = "true"
                    )
                }

                PianoHitEnum.CMP_CLICK_PREFERENCES_DISAGREE_ALL -> {
                    TrackingEntity(
                        event_type ="click.action",
                        click_chapter1 = "cmp_parametrer",
                        click_type_originating  = "tout_refuser",
                        content_id ="false",
                        internal_campaign_id ="false",
                        internal_action_id ="false"
                    )
                }

                // The three consent fields map as follows: content_id takes the analytics choice,
                // internal_campaign_id the targeted advertising choice, and internal_action_id the
                // custom content choice. The accept and refuse branches fill the same three fields
                // with "true" or "false". These inputs must use that same string form for the hits
                // to be comparable.
                PianoHitEnum.CMP_CLICK_PREFERENCES_SAVE -> {
                    TrackingEntity(
                        event_type ="click.action",
                        click_chapter1 = "cmp_parametrer",
                        click_type_originating  = "enregister",
                        content_id =input.cmpAnalytics,
                        internal_campaign_id =input.cmpTargetedAdvertising,
                        internal_action_id =input.cmpCustomContent

                    )
                }

                // The single vendor flag is written, in its string form, to all three consent
                // fields. It follows the same all-equal pattern as the accept and refuse branches.
                PianoHitEnum.CMP_CLICK_VENDORS_SAVE -> {
                    TrackingEntity(
                        event_type ="click.action",
                        click_chapter1 = "cmp_partenaires",
                        click_type_originating  = "enregister",
                        content_id =input.isVendorEnabled.toString(),
                        internal_campaign_id =input.isVendorEnabled.toString(),
                        internal_action_id =input.isVendorEnabled.toString()
                    )
                }

                // "bloc_" is concatenated with the raw feature, so a null impression or feature
                // yields "bloc_null", and "une" yields "bloc_une". No page is set, so this hit
                // does not move the origin.
                PianoHitEnum.HP_IMPRESSION -> {
                    TrackingEntity(
                        event_type = "publisher.impression",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = input.impression?.contentType,
                        click_type = input.impression?.zone,
                        click_chapter1 = "bloc_" + input.impression?.feature,
                    )
                }

                // The chapter is fixed to "tag". The tag itself travels in click_type_originating.
                PianoHitEnum.HP_TAG_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_chapter1 = "tag",
                        click_type_originating = input.click.formatForPiano(),
                    )
                }

                // Feature and zone come from the hit's top-level fields, not from
                // input.impression, and are sent unformatted.
                PianoHitEnum.HP_EVENT_ACCESS_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        click_type_originating = input.click.formatForPiano(),
                        click_chapter1 = input.feature,
                        click_type = input.zone,
                    )
                }

                // The feature is appended as is after "bloc_", without formatForPiano, so a null
                // feature would be sent as "bloc_null". No page is set, so the origin page is left
                // unchanged.
                PianoHitEnum.HP_ARTICLE_BLOC_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "article",
                        content_title = input.contentTitle.formatForPiano(),
                        click_type = "mise_en_avant",
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_chapter1 = "bloc_" + input.feature,
                    )
                }

                // The program name is sent unformatted as click_name, while the title is
                // formatted.
                PianoHitEnum.HP_VIDEO_BLOC_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_type = "slider",
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.program,
                        click_chapter1 = "bloc_mea_video",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The rank is fixed to "1" rather than taken from clickedItemPosition, and the
                // zone is fixed to "jt".
                PianoHitEnum.HP_JT_BLOC_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_type = "jt",
                        click_type_originating = "vignette",
                        click_rank_originating = "1",
                        click_name = input.program,
                        click_chapter1 = "bloc_mea_video",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                PianoHitEnum.HP_AUDIO_BLOC_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        page_type_originating = AppConfig.originPage,
                        page_originating = AppConfig.originPageType,
                        user_territory_id = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        user_territory = input.region,
                        content_type = "video",
                        click_type = "slider",
                        click_type_originating = "vignette",
                        click_rank_originating = input.clickedItemPosition,
                        click_name = input.program,
                        click_chapter1 = "bloc_mea_audio",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // Only the event type and click label are sent. The origin page is left as the
                // entity's default allows.
                PianoHitEnum.REMINDER_SET_CLICK -> {
                    TrackingEntity(
                        event_type = "click.action",
                        click_type_originating = input.click
                    )
                }
            }
            // Remember the last non-empty page as the origin of the next hit
            (trackingEntity.page)?.let {
                // Any hit with a non-null, non-empty page moves the origin, click.action hits
                // included, not only page.display ones. The CMP hits, HP_IMPRESSION, the
                // HP_*_BLOC_CLICK hits and REMINDER_SET_CLICK pass no page, so what happens to the
                // origin for them depends on the entity's default page value. For example, a
                // NOTIFICATION_TOGGLE sets the next hit's origin page to "mes_notifications".
                if (it.isNotEmpty()) {
                    AppConfig.originPage = trackingEntity.page
                    // The page type is stored together with the page. This way both origin values
                    // always come from the same hit.
                    AppConfig.originPageType = trackingEntity.page_type
                }
            }
            // The origin fields inside this entity were read before the update above. The sent hit
            // therefore carries the previous hit's page, and only the next hit sees this one.
            repository.sendEvent(trackingEntity)
        }
        return Completable.complete()
    }
}
