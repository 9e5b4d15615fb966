/*
 * Builds one analytics record per Hit and hands it to TrackingRepository, wrapped as a Completable
 * use case. createCompletable chooses a fixed set of field values for each PianoHitEnum event. It
 * fills the variable fields from the Hit, passes much of the free text through formatForPiano, and
 * maps the region tag to an id through TrackingUtils. AppConfig.originPage and originPageType are
 * shared state. Each branch copies them into the new entity, and the method then overwrites them
 * with that entity's page when the page is non-empty, so consecutive hits form a chain from page
 * to origin. A null Hit sends nothing and leaves that shared state alone.
 */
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
 * The use case is injected with its transformer, which goes straight to the CompletableUseCase
 * base, and with the repository that receives each built entity. The Hit input type is nullable,
 * so callers may pass null and get a completed Completable with no side effect.
 */
class TrackingUseCase @Inject constructor(
    completableTransformer: CompletableTransformer,
    private val repository: TrackingRepository,
) : CompletableUseCase<Hit?>(completableTransformer) {

    /**
     * Work happens in three steps, in this order: build the entity from the current origin, update
     * the origin from the new entity's page, then send. Swapping the first two steps would make
     * every hit report its own page as its origin.
     */
    override fun createCompletable(input: Hit?): Completable {
        // A null input skips building, the origin update and the send, and drops straight to the
        // completed return.
        if (input != null) {
            // The when is used as an expression with no else branch, so it must cover every
            // PianoHitEnum value. A new event value must get a branch here or this method will not
            // compile. Each branch passes named arguments, and any TrackingEntity field left out
            // keeps the default declared by TrackingEntity.
            val trackingEntity = when (input.event) {
                // After this hit, the origin becomes page "accueil" with type "accueil", so the
                // next hit reports the home page as where the user came from.
                PianoHitEnum.HOME_VISIBILITY -> {
                    // id_region is derived from the same region tag that is sent as
                    // region. Both fields change together when input.region changes. The
                    // two originating fields read the origin stored by the previous hit with a
                    // non-empty page.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "accueil",
                        page_type = "accueil",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "accueil"
                    )
                }

                // Reports the same home page as HOME_VISIBILITY. Only zone "jo"
                // distinguishes the two hits.
                PianoHitEnum.JO_VISIBILITY -> {
                    // This branch stores the same page and page type as HOME_VISIBILITY in the
                    // origin. A later hit therefore reports the same origin whichever of the two
                    // views came before it.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "accueil",
                        page_type = "accueil",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "accueil",
                        zone = "jo"
                    )
                }

                // The impression fields are read through a null-safe chain. A hit without
                // impression data still sends, with null content_type and zone, and
                // formatForPiano receives a nullable value.
                PianoHitEnum.RADIO_IMPRESSION -> {
                    // Even though this is an impression rather than a page view, its page
                    // "accueil_programme_radio" is non-empty and replaces the stored origin. For
                    // example, an origin of "accueil" before this hit becomes
                    // "accueil_programme_radio" for the next one. Unlike the other radio page
                    // hits, univers is not set here.
                    TrackingEntity(
                        eventName = "publisher.impression",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = input.impression?.contentType,
                        feature = input.impression?.feature.formatForPiano(),
                        zone = input.impression?.zone
                    )
                }

                // The radio home view is sent with univers "audio", while the radio item click
                // below uses univers "radio". Both values are passed as literal strings.
                PianoHitEnum.RADIO_VISIBILITY -> {
                    // The page and page_type match the radio impression and click branches. This
                    // page view therefore leaves the same origin pair that those hits leave.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "audio"
                    )
                }

                PianoHitEnum.FAVORITE_VISIBILITY -> {
                    // Only a count of exactly 0 gives "favoris_off". A null count is reported as
                    // "favoris_on". bookmarks_number uses toString(), so 3 gives page "favoris_on"
                    // and "3", 0 gives "favoris_off" and "0", and null gives "favoris_on" and
                    // "null".
                    TrackingEntity(
                        eventName = "page.display",
                        page = if (input.favoriteItemCount == null || input.favoriteItemCount != 0) {
                            "favoris_on"
                        } else{
                            "favoris_off"
                        },
                        page_type = "favoris",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "favoris",
                        bookmarks_number = input.favoriteItemCount.toString()
                    )
                }

                // A thumbnail click on the radio home slider. Its free-text fields come from the
                // clicked item: the feature and title are formatted, and the position is passed
                // unchanged.
                PianoHitEnum.RADIO_ITEM_CLICK -> {
                    // clickedItemTitle is sent as program, not as content_title, and
                    // clickedItemFeature is sent as feature. zone and click are fixed to "slider"
                    // and "vignette".
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        univers = "radio",
                        feature = input.clickedItemFeature.formatForPiano(),
                        zone = "slider",
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.clickedItemTitle.formatForPiano()
                    )
                }

                // Pause and play on the radio controller differ only in click.
                // Both are tagged "live", unlike the podcast controller's "replay".
                PianoHitEnum.RADIO_CONTROLLER_CLICK_PAUSE -> {
                    // Neither univers nor any content title or id is sent. The live stream is
                    // identified only by content_status "live" on the radio home page.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        content_status = "live",
                        click = "bouton_pause",
                    )

                }

                // Mirrors the pause branch above with click "bouton_play". It is the only
                // difference between the two entities.
                PianoHitEnum.RADIO_CONTROLLER_CLICK_PLAY -> {
                    // Like the pause hit, this click sets the origin to "accueil_programme_radio"
                    // with type "radio" for the following hit.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        content_status = "live",
                        click = "bouton_play",
                    )
                }

                // Although the event is a click, the entity is sent as a "page.display" of
                // "direct_radio". That page becomes the origin of the next hit.
                PianoHitEnum.RADIO_DIRECT_CLICK -> {
                    // The live radio view is fully described by literals: audio, live, integral,
                    // univers "radio". Only the region fields come from the input.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "direct_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        content_status = "live",
                        content_format = "integral",
                        univers = "radio",
                    )
                }

                // A thumbnail click inside the program grid modal. page "Modale TV" is paired with
                // page_type "radio", and both values are sent as written.
                PianoHitEnum.PROGRAM_GRID_MODAL_ITEM_CLICK -> {
                    // program and content_title are formatted, while content_type is passed as
                    // given by the Hit. feature is the fixed "modale_grille_programme", and
                    // position comes from clickedItemPosition.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "Modale TV",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "vignette",
                        feature = "modale_grille_programme",
                        position = input.clickedItemPosition,
                        program = input.program.formatForPiano(),
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano(),
                        univers = "TV",
                    )
                }

                // The modal view uses a different page name, "programme_video_modale", from the
                // click branch above. After it, the origin is that name with type "programme".
                PianoHitEnum.PROGRAM_GRID_MODAL_VISIBILITY -> {
                    // univers is the lowercase "tv" here, whereas most video branches send "TV".
                    // Receivers see these as distinct literal strings.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "programme_video_modale",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "tv",
                    )
                }

                // The only onboarding branch without region fields. id_region and region keep
                // TrackingEntity's defaults.
                PianoHitEnum.ONBOARDING_SUMMARY_VISIBILITY -> {
                    // Its non-empty page still updates the origin, so the next onboarding hit
                    // reports origin "en_resume" with type "onboarding".
                    TrackingEntity(
                        eventName = "page.display",
                        page = "en_resume",
                        page_type = "onboarding",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        univers = "onboarding",
                    )
                }

                // The program id is sent in its string form as content_id. The label is
                // formatted, while favoriteProgramIdFactory is passed unchanged.
                PianoHitEnum.FAVORITE_DELETE -> {
                    // Besides the formatted label and the stringified id, favoriteProgramIdFactory
                    // is sent unchanged as video_factory_id. content_status and content_format are
                    // fixed to "replay" and "program".
                    TrackingEntity(
                        eventName = "click.action",
                        page = "favoris",
                        page_type = "favoris",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_title = input.favoriteProgramLabel.formatForPiano(),
                        content_id = input.favoriteIdProgram.toString(),
                        content_status = "replay",
                        content_format = "program",
                        click = "favoris_retrait",
                        video_factory_id = input.favoriteProgramIdFactory
                    )
                }

                // The page name comes from the podcast title rather than a literal. If
                // formatForPiano yields an empty string here, the check at the end of the method
                // keeps the previous origin instead of this page.
                PianoHitEnum.PODCAST_VISIBILITY -> {
                    // The same title is sent twice: formatted as page and unformatted as
                    // content_title. The podcast id goes to content_id as given.
                    TrackingEntity(
                        eventName = "page.display",
                        page = input.contentTitle.formatForPiano(),
                        page_type = "contenu",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "radio",
                        content_title = input.contentTitle,
                        content_type = "audio",
                        content_id = input.podcastId,
                        content_status = "replay",
                        content_format = "texte_audio"
                    )
                }

                // Showing and hiding the description, and "show more", all share page
                // "programme_radio" with type "programme". Only click tells them apart.
                PianoHitEnum.PODCAST_SHOW_DESCRIPTION -> {
                    // No content fields are sent. The podcast the description belongs to is not
                    // part of this hit.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "afficher_la_description"
                    )
                }

                // The hide counterpart of the branch above, with click "masquer_la_description".
                PianoHitEnum.PODCAST_HIDE_DESCRIPTION -> {
                    // Like every branch with a page, this one sets the origin to "programme_radio"
                    // with type "programme".
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "masquer_la_description"
                    )

                }

                // The click value is "afficher_plus_de_emissions", the radio-page counterpart of
                // the video page's "afficher_plus_de_videos".
                PianoHitEnum.PODCAST_SHOW_MORE_CLICK -> {
                    // Only the page, page type, origin, region and click are filled. No position
                    // or content data is sent.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_radio",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "afficher_plus_de_emissions"
                    )
                }

                // The podcast thumbnail click uses page_type "radio" on page "programme_radio",
                // while the description and "show more" hits on the same page use "programme".
                // After this hit, the stored origin type is "radio".
                PianoHitEnum.PODCAST_CLICK -> {
                    // The feature literal goes through formatForPiano, so the sent value is
                    // whatever that formatter makes of "bloc_a_(re)ecouter". contentTitle is
                    // formatted and sent in both program and content_title.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        zone ="slider",
                        feature = "bloc_a_(re)ecouter".formatForPiano(),
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.contentTitle.formatForPiano(),
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The impression counterpart of PODCAST_CLICK. It shares page, page type, content
                // type, zone and the formatted feature, but carries no click, position or title.
                PianoHitEnum.PODCAST_BLOCK_IMPRESSION -> {
                    // Its page is non-empty, so a block impression also moves the origin to
                    // "programme_radio" with type "radio".
                    TrackingEntity(
                        eventName = "publisher.impression",
                        page = "programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        feature = "bloc_a_(re)ecouter".formatForPiano(),
                        zone = "slider"
                    )
                }

                // Although this is a podcast control, the hit reports the
                // "accueil_programme_radio" page. Podcast identity travels in content_title and
                // content_id.
                PianoHitEnum.PODCAST_CONTROLLER_CLICK_PAUSE -> {
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        content_status = "replay",
                        content_title = input.contentTitle.formatForPiano(),
                        content_id = input.podcastId,
                        feature = "player_podcast",
                        click = "bouton_pause",
                    )
                }

                // Same fields as the podcast pause branch, except click "bouton_play".
                PianoHitEnum.PODCAST_CONTROLLER_CLICK_PLAY -> {
                    // feature "player_podcast" and content_status "replay" separate these
                    // controller hits from the radio controller ones, which send "live" and no
                    // feature.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_radio",
                        page_type = "radio",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        content_status = "replay",
                        content_title = input.contentTitle.formatForPiano(),
                        content_id = input.podcastId,
                        feature = "player_podcast",
                        click = "bouton_play",
                    )
                }

                // The program page view sends the formatted title and univers "TV", but no content
                // type or status.
                PianoHitEnum.PROGRAM_VISIBILITY -> {
                    // After this view, the origin becomes "programme_video" with type "programme".
                    // The add and remove favourite clicks on this page reuse both values.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "TV",
                        content_title = input.contentTitle.formatForPiano()
                    )
                }

                // Adding and removing a favourite differ only in click
                // ("favoris_ajout" versus "favoris_retrait").
                PianoHitEnum.PROGRAM_ADD_FAVORITE -> {
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        content_status = "replay",
                        content_format = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click = "favoris_ajout",
                    )
                }

                // Same entity as PROGRAM_ADD_FAVORITE except click "favoris_retrait".
                PianoHitEnum.PROGRAM_DELETE_FAVORITE -> {
                    // This also matches VIDEO_DELETE_FAVORITE field for field, so the two events
                    // produce identical entities.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        content_status = "replay",
                        content_format = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click = "favoris_retrait",
                    )

                }

                // feature is read from input.feature, while TV_PROGRAM_IMPRESSION reads it from
                // input.impression. The Hit must carry it in the field that matches the event.
                PianoHitEnum.PROGRAM_IMPRESSION -> {
                    // content_type is fixed to "video" and zone to "slider" instead of coming from
                    // impression data. The page, "accueil_programme_video", becomes the next
                    // origin.
                    TrackingEntity(
                        eventName = "publisher.impression",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "TV",
                        content_type = "video",
                        feature = input.feature.formatForPiano(),
                        zone = "slider"
                    )
                }

                // The video-page counterpart of PODCAST_SHOW_DESCRIPTION, with the same click
                // value on page "programme_video".
                PianoHitEnum.PROGRAM_SHOW_DESCRIPTION -> {
                    // No content fields are sent. The hit only records the toggle on the program
                    // page.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "afficher_la_description"
                    )
                }

                // Hides the description, with click "masquer_la_description" on the video program
                // page.
                PianoHitEnum.PROGRAM_HIDE_DESCRIPTION -> {
                    // The origin after this hit is "programme_video" with type "programme".
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "masquer_la_description"
                    )
                }

                // The "show more" click on the video program page, with click
                // "afficher_plus_de_videos".
                PianoHitEnum.PROGRAM_SHOW_MORE_CLICK -> {
                    // Only the page, origin, region and click are filled. No position is sent.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "afficher_plus_de_videos"

                    )
                }

                // A thumbnail click in the replay block of the video program page. feature is the
                // formatted literal "bloc_a_revoir", unlike TV_PROGRAM_CLICK, which formats
                // input.feature.
                PianoHitEnum.PROGRAM_CLICK -> {
                    // content_type comes from the Hit unformatted. program and content_title are
                    // both formatted.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano(),
                        zone = "slider",
                        feature = "bloc_a_revoir".formatForPiano(),
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.program.formatForPiano()
                    )
                }

                // The TV home view has the same page and page type as PROGRAM_IMPRESSION,
                // TV_PROGRAM_CLICK and TV_PROGRAM_IMPRESSION. All of them leave the same origin
                // pair behind.
                PianoHitEnum.TV_VISIBILITY -> {
                    // Only univers "TV" and the region fields accompany the page. No content data
                    // is sent.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "TV"
                    )
                }

                // A thumbnail click on the TV home slider. The feature comes from the Hit and is
                // formatted.
                PianoHitEnum.TV_PROGRAM_CLICK -> {
                    // program and content_title are formatted, while content_type and position are
                    // passed as received.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "TV",
                        zone = "slider",
                        feature = input.feature.formatForPiano(),
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.program.formatForPiano(),
                        content_type = input.contentType,
                        content_title = input.contentTitle.formatForPiano()
                    )
                }

                // Impression data is read through a null-safe chain. Without an impression, zone
                // and content_type are null and formatForPiano receives a null feature.
                PianoHitEnum.TV_PROGRAM_IMPRESSION -> {
                    // No univers is set, unlike PROGRAM_IMPRESSION on the same page.
                    TrackingEntity(
                        eventName = "publisher.impression",
                        page = "accueil_programme_video",
                        page_type = "tv",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        feature = input.impression?.feature.formatForPiano(),
                        zone = input.impression?.zone,
                        content_type = input.impression?.contentType
                    )
                }

                // The live TV page "direct_tv" is the video counterpart of RADIO_DIRECT_CLICK.
                PianoHitEnum.VIDEO_DIRECT_VISIBILITY -> {
                    // content_title is sent unformatted here, while most click branches format it.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "direct_tv",
                        page_type = "tv",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type ="video",
                        content_status = "live",
                        content_format = "integral",
                        univers = "TV",
                        content_title = input.contentTitle,
                    )
                }

                // The page is the formatted program name, so the next hit's origin becomes that
                // program. The diffusion date is reduced to the DateUtils day format before being
                // sent as content_diffusion_date.
                PianoHitEnum.VIDEO_DIFFUSION_VISIBILITY -> {
                    TrackingEntity(
                        eventName = "page.display",
                        page = input.program.formatForPiano(),
                        page_type = "contenu",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        content_status = "replay",
                        content_format = "integral",
                        content_title = input.contentTitle,
                        content_id = input.contentId,
                        univers = "TV",
                        content_diffusion_date = DateUtils.getFormatDDMMYYYY(input.contentDiffusionDate)
                    )

                }

                // Same entity as PROGRAM_ADD_FAVORITE, field for field. A receiver cannot tell
                // which of the two events produced it.
                PianoHitEnum.VIDEO_ADD_FAVORITE -> {
                    // The page is fixed to "programme_video", so the origin after this click is
                    // that page, whichever screen the click came from.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        content_status = "replay",
                        content_format = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click = "favoris_ajout"
                    )
                }

                // Same entity as PROGRAM_DELETE_FAVORITE. It differs from VIDEO_ADD_FAVORITE only
                // in click "favoris_retrait".
                PianoHitEnum.VIDEO_DELETE_FAVORITE -> {
                    // content_title is formatted. content type, status and format are fixed to
                    // "video", "replay" and "integral".
                    TrackingEntity(
                        eventName = "click.action",
                        page = "programme_video",
                        page_type = "programme",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        content_status = "replay",
                        content_format = "integral",
                        content_title = input.contentTitle.formatForPiano(),
                        click = "favoris_retrait"
                    )
                }

                // A generic home-page click whose click value comes from the Hit unformatted.
                // HP_TAG_CLICK and HP_EVENT_ACCESS_CLICK format theirs.
                PianoHitEnum.HP_CLICK -> {
                    // Because the page is "accueil", this click resets the origin to the home
                    // page.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = input.click
                    )
                }

                // The onboarding and settings variants share the page name. Only page_type and
                // univers ("onboarding" versus "parametres") tell them apart.
                PianoHitEnum.NOTIFICATION_VISIBILITY_ONBOARDING -> {
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mes_notifications",
                        page_type = "onboarding",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "onboarding"
                    )
                }

                // The settings variant. After it, the origin type is "parametres" rather than
                // "onboarding".
                PianoHitEnum.NOTIFICATION_VISIBILITY -> {
                    // The region fields are sent here as in the onboarding variant, unlike
                    // ONBOARDING_SUMMARY_VISIBILITY.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mes_notifications",
                        page_type = "parametres",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "parametres"
                    )
                }

                // The toggle name is formatted into toggle_name. The toggle status is sent
                // unchanged as toggle_status.
                PianoHitEnum.NOTIFICATION_TOGGLE -> {
                    TrackingEntity(
                        eventName = "click.action",
                        page = "mes_notifications",
                        page_type = "parametres",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = "toggle",
                        toggle_name = input.toggleName.formatForPiano(),
                        toggle_status = input.toggleStatus
                    )
                }

                // The settings page "mes_preferences" is sent with univers "parametres", like the
                // other settings views.
                PianoHitEnum.MON_ESPACE_VISIBILITY -> {
                    // The origin after this view is "mes_preferences" with type "parametres".
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mes_preferences",
                        page_type = "parametres",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "parametres"
                    )
                }

                // The contact page name is a literal with hyphens and is not passed through
                // formatForPiano.
                PianoHitEnum.CONTACT_VISIBILITY -> {
                    // univers and page_type are both "contact". No other branch uses that value.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "contacter-outre-mer-1ere",
                        page_type = "contact",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "contact"
                    )
                }

                // The onboarding variant of OTHER_TERRITORIES_VISIBILITY. The page is the same,
                // and page_type and univers are "onboarding".
                PianoHitEnum.OTHER_TERRITORIES_VISIBILITY_ONBOARDING -> {
                    // Region fields are sent, so territory tags are reported even during
                    // onboarding.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mes_autres_territoires",
                        page_type = "onboarding",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "onboarding"
                    )
                }

                // The settings variant, with page_type and univers "parametres".
                PianoHitEnum.OTHER_TERRITORIES_VISIBILITY -> {
                    // The origin after this view is "mes_autres_territoires" with type
                    // "parametres".
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mes_autres_territoires",
                        page_type = "parametres",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "parametres"

                    )
                }

                // Same page as PRINICPAL_VISIBILITY. Only page_type and univers differ.
                PianoHitEnum.PRINCIPAL_VISIBILITY_ONBOARDING -> {
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mon_territoire_principale",
                        page_type = "onboarding",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "onboarding"
                    )
                }

                // The settings variant, with page_type and univers "parametres".
                PianoHitEnum.PRINICPAL_VISIBILITY -> {
                    // The page literal is spelled "mon_territoire_principale", the same in both
                    // variants.
                    TrackingEntity(
                        eventName = "page.display",
                        page = "mon_territoire_principale",
                        page_type = "parametres",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        univers = "parametres"
                    )
                }

                // CMP hits carry no page, territory or origin fields. They only describe the
                // consent screen through feature.
                PianoHitEnum.CMP_SHOW_NOTICE -> {
                    // With no page set, the check at the end of the method leaves the stored
                    // origin unchanged. The next non-consent hit still reports the screen shown
                    // before the consent notice.
                    TrackingEntity(
                        eventName = "publisher.impression",
                        feature = "cmp_notice"
                    )
                }

                // Accepting from the notice sets all three consent fields to the string "true".
                PianoHitEnum.CMP_CLICK_AGREE -> {
                    // The values are strings, not booleans, so they match the form produced by the
                    // vendors-save branch below.
                    TrackingEntity(
                        eventName = "click.action",
                        feature = "cmp_notice",
                        click = "accepter_et_fermer",
                        cmp_analytics = "true",
                        cmp_targeted_advertising = "true",
                        cmp_custom_content = "true"
                    )
                }

                // Refusing from the notice sets all three consent fields to the string "false".
                PianoHitEnum.CMP_CLICK_DISAGREE -> {
                    // Like the accept branch, this click sends no page, so it leaves the origin
                    // unchanged.
                    TrackingEntity(
                        eventName = "click.action",
                        feature = "cmp_notice",
                        click = "continuer_sans_accepter",
                        cmp_analytics = "false",
                        cmp_targeted_advertising = "false",
                        cmp_custom_content = "false"
                    )
                }

                // Opening the vendor list is sent as an impression of feature "cmp_partenaires",
                // not as a click.
                PianoHitEnum.CMP_CLICK_VIEW_VENDORS -> {
                    TrackingEntity(
                        eventName = "publisher.impression",
                        feature = "cmp_partenaires"
                    )
                }

                // Opening the preferences screen is sent as an impression of feature
                // "cmp_parametrer".
                PianoHitEnum.CMP_CLICK_PREFERENCES -> {
                    TrackingEntity(
                        eventName = "publisher.impression",
                        feature = "cmp_parametrer"
                    )
                }

                // Accept-all on the preferences screen. Same consent values as CMP_CLICK_AGREE,
                // with feature "cmp_parametrer" and click "tout_accepter".
                PianoHitEnum.CMP_CLICK_PREFERENCES_AGREE_ALL -> {
                    // The same three fields set to "true" mark full consent in all accept
                    // branches.
                    TrackingEntity(
                        eventName = "click.action",
                        feature = "cmp_parametrer",
                        click = "tout_accepter",
                        cmp_analytics = "true",
                        cmp_targeted_advertising = "true",
                        cmp_custom_content = "true"
                    )
                }

                // Refuse-all on the preferences screen. Same consent values as CMP_CLICK_DISAGREE,
                // with click "tout_refuser".
                PianoHitEnum.CMP_CLICK_PREFERENCES_DISAGREE_ALL -> {
                    // The same three fields set to "false" mark full refusal.
                    TrackingEntity(
                        eventName ="click.action",
                        feature = "cmp_parametrer",
                        click  = "tout_refuser",
                        cmp_analytics ="false",
                        cmp_targeted_advertising ="false",
                        cmp_custom_content ="false"
                    )
                }

                // The three consent fields map as follows: cmp_analytics takes the analytics choice,
                // cmp_targeted_advertising the targeted advertising choice, and cmp_custom_content the
                // custom content choice. The accept and refuse branches fill the same three fields
                // with "true" or "false". These inputs must use that same string form for the hits
                // to be comparable.
                PianoHitEnum.CMP_CLICK_PREFERENCES_SAVE -> {
                    TrackingEntity(
                        eventName ="click.action",
                        feature = "cmp_parametrer",
                        click  = "enregister",
                        cmp_analytics =input.cmpAnalytics,
                        cmp_targeted_advertising =input.cmpTargetedAdvertising,
                        cmp_custom_content =input.cmpCustomContent

                    )
                }

                // One vendor flag fills all three consent fields through toString(). A true flag
                // sends "true" in each field, and a false flag sends "false" in each.
                PianoHitEnum.CMP_CLICK_VENDORS_SAVE -> {
                    // The click literal "enregister" is the same as in CMP_CLICK_PREFERENCES_SAVE.
                    // The two save events differ only in feature.
                    TrackingEntity(
                        eventName ="click.action",
                        feature = "cmp_partenaires",
                        click  = "enregister",
                        cmp_analytics =input.isVendorEnabled.toString(),
                        cmp_targeted_advertising =input.isVendorEnabled.toString(),
                        cmp_custom_content =input.isVendorEnabled.toString()
                    )
                }

                // No page or page type is set, so a home impression never moves the origin. The
                // surrounding home hits keep the earlier origin.
                PianoHitEnum.HP_IMPRESSION -> {
                    // The feature is built by string concatenation and is not formatted. An
                    // impression feature "une" gives "bloc_une". A missing impression gives
                    // "bloc_null", because Kotlin's string plus writes null as "null".
                    TrackingEntity(
                        eventName = "publisher.impression",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = input.impression?.contentType,
                        zone = input.impression?.zone,
                        feature = "bloc_" + input.impression?.feature,
                    )
                }

                // The chapter is fixed to "tag". The tag itself travels in click.
                PianoHitEnum.HP_TAG_CLICK -> {
                    // feature is the fixed "tag". Unlike HP_CLICK, the click value from the Hit is
                    // formatted.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        feature = "tag",
                        click = input.click.formatForPiano(),
                    )
                }

                // A home click on an event entry. The click is formatted, while feature and zone
                // are passed from the Hit as they are.
                PianoHitEnum.HP_EVENT_ACCESS_CLICK -> {
                    // Its page "accueil" resets the origin to the home page.
                    TrackingEntity(
                        eventName = "click.action",
                        page = "accueil",
                        page_type = "accueil",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        click = input.click.formatForPiano(),
                        feature = input.feature,
                        zone = input.zone,
                    )
                }

                // No page is sent, so this click leaves the origin unchanged. feature is "bloc_"
                // plus input.feature, so a null feature gives "bloc_null".
                PianoHitEnum.HP_ARTICLE_BLOC_CLICK -> {
                    // zone is fixed to "mise_en_avant", and content_type to "article". Position
                    // comes from the Hit.
                    TrackingEntity(
                        eventName = "click.action",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "article",
                        content_title = input.contentTitle.formatForPiano(),
                        zone = "mise_en_avant",
                        click = "vignette",
                        position = input.clickedItemPosition,
                        feature = "bloc_" + input.feature,
                    )
                }

                // The program name is sent unformatted as program, while the title is
                // formatted.
                PianoHitEnum.HP_VIDEO_BLOC_CLICK -> {
                    TrackingEntity(
                        eventName = "click.action",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        zone = "slider",
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.program,
                        feature = "bloc_mea_video",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The news bulletin block click sends position as the constant "1" instead of
                // clickedItemPosition. zone "jt" separates it from the video block, which shares
                // feature "bloc_mea_video".
                PianoHitEnum.HP_JT_BLOC_CLICK -> {
                    // As in the video block, program is unformatted and content_title is
                    // formatted. No page is set, so the origin stays unchanged.
                    TrackingEntity(
                        eventName = "click.action",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "video",
                        zone = "jt",
                        click = "vignette",
                        position = "1",
                        program = input.program,
                        feature = "bloc_mea_video",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The audio block click mirrors HP_VIDEO_BLOC_CLICK, with content_type "audio" and
                // feature "bloc_mea_audio".
                PianoHitEnum.HP_AUDIO_BLOC_CLICK -> {
                    // Position comes from the Hit and program is sent unformatted. Without a page,
                    // the origin stays unchanged.
                    TrackingEntity(
                        eventName = "click.action",
                        origin_page = AppConfig.originPage,
                        origin_page_type = AppConfig.originPageType,
                        id_region = TrackingUtils.getRegionsIDFromTerritoryTag(input.region),
                        region = input.region,
                        content_type = "audio",
                        zone = "slider",
                        click = "vignette",
                        position = input.clickedItemPosition,
                        program = input.program,
                        feature = "bloc_mea_audio",
                        content_title = input.contentTitle.formatForPiano(),
                    )
                }

                // The smallest entity in this method: an event name and the raw click value. It
                // has no region, page or origin.
                PianoHitEnum.REMINDER_SET_CLICK -> {
                    // Because page is absent, setting a reminder never changes the stored origin.
                    TrackingEntity(
                        eventName = "click.action",
                        click = input.click
                    )
                }
            }
            // Remember the last non-empty page as the origin of the next hit
            (trackingEntity.page)?.let {
                // Only a non-empty page replaces the origin. A null page, as in the consent and
                // home block hits, or an empty one keeps the previous origin. For example, the
                // sequence home view, consent notice, radio view reports origin "accueil" on the
                // radio view.
                if (it.isNotEmpty()) {
                    // Page and page type are written together, so the stored origin pair always
                    // comes from one single hit.
                    AppConfig.originPage = trackingEntity.page
                    AppConfig.originPageType = trackingEntity.page_type
                }
            }
            // The send comes after the origin update. If sendEvent throws, the stored origin has
            // already moved to this hit's page.
            repository.sendEvent(trackingEntity)
        }
        // The returned Completable is complete whatever happened above, so subscribers never learn
        // from it whether anything was sent.
        return Completable.complete()
    }
}
