/*
 * Turns a flat list of radio entries into labelled audio sections for display. A fixed list of
 * nine sections is built first. Each entry is then appended to the section whose key equals its
 * thematique. Sections left empty are dropped, and the items in the rest are sorted by order.
 * Routing uses hard-coded positions into that fixed list, so the order of the sections in initList
 * and the order of the steps in mapFrom must stay as they are.
 */
package fr.telrobex.presentation.mappers

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.radio.RadioUniverseEntity
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.model.radio.AudioUniverseListModel
import fr.telrobex.presentation.model.radio.AudioUniverseModel
import javax.inject.Inject

/**
 * Holds no state: every call to mapFrom builds a fresh section list, so one injected instance can
 * be reused across calls.
 */
class RadioUniverseEntityModelMapper @Inject constructor() :
    Mapper<RadioUniverseEntity, AudioUniverseListModel>() {

    override fun mapFrom(from: RadioUniverseEntity): AudioUniverseListModel {
        // A new list is created on each call, and each section starts with an empty mutable item
        // list that the branches below fill.
        val audioUniverseListModel: AudioUniverseListModel = initList()

        // map is used only for its side effects and its resulting list is discarded. Entries keep
        // their input order within a section until the sort further down.
        from.data.map {
            // Each key maps to the index of the section with the same key in initList; for example
            // "musique" goes to index 4. An entry whose thematique matches none of the nine keys
            // falls into the else branch and is dropped from the result.
            when (it.thematique) {
                "la-selection" -> audioUniverseListModel.audioUniverseList[0].apply {
                    // The item carries the section's label, already capitalized by initList,
                    // rather than the raw thematique, and a tag cut down by mapTag.
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[0].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "actualites" -> audioUniverseListModel.audioUniverseList[1].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[1].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "culture-et-societe" -> audioUniverseListModel.audioUniverseList[2].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[2].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "divertissement" -> audioUniverseListModel.audioUniverseList[3].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[3].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "musique" -> audioUniverseListModel.audioUniverseList[4].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[4].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "histoire" -> audioUniverseListModel.audioUniverseList[5].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[5].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "patrimoine" -> audioUniverseListModel.audioUniverseList[6].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[6].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "environnement" -> audioUniverseListModel.audioUniverseList[7].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[7].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                "services" -> audioUniverseListModel.audioUniverseList[8].apply {
                    items.add(
                        AudioItemModel(
                            it.id,
                            audioUniverseListModel.audioUniverseList[8].label,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                            mapTag(it.tag),
                            it.order
                        )
                    )
                }
                else -> {}
            }
        }

        //Remove empty sections
        audioUniverseListModel.audioUniverseList.iterator().run {
            // Removal goes through the iterator because removing by index inside a loop over the
            // same list would skip elements or throw. It must run only after all entries are
            // placed, since the fixed indices used above would otherwise point at the wrong
            // section.
            while (hasNext()) {
                if (next().items.isEmpty()) remove()
            }
        }

        // map is again used only for its side effects; each remaining section's items are sorted
        // in place.
        audioUniverseListModel.audioUniverseList.map {
            // sortBy is stable, so items sharing an order value keep their input order, and lists
            // of zero or one item are left untouched. For example, orders 3, 1, 2 become 1, 2, 3.
            if (it.items.size > 1) it.items.sortBy { item -> item.order }
        }

        // Sections come back in the fixed initList order minus the empty ones. When no entry
        // matches any key, the list is empty.
        return audioUniverseListModel
    }

    /**
     * Builds the nine sections, where index i here is the index used by the matching when branch
     * in mapFrom. Adding, removing or reordering a section therefore needs the same change there.
     */
    private fun initList(): AudioUniverseListModel {
        val audioUniverseList = arrayListOf<AudioUniverseModel>().apply {
            // Only the label's first character is upper-cased, so "sélection de podcasts" becomes
            // "Sélection de podcasts", while the key stays lower case.
            add(
                AudioUniverseModel(
                    "la-selection",
                    "sélection de podcasts".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "actualites",
                    "actualités".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "culture-et-societe",
                    "culture et société".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "divertissement",
                    "divertissement".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "musique",
                    "musique".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "histoire",
                    "histoire".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "patrimoine",
                    "patrimoine".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "environnement",
                    "environnement".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
            add(
                AudioUniverseModel(
                    "services",
                    "services".replaceFirstChar { it.uppercase() },
                    arrayListOf()
                )
            )
        }

        // The returned list is mutable, because mapFrom adds items to it and then removes empty
        // sections from it.
        return AudioUniverseListModel(audioUniverseList)
    }

    /**
     * Returns null for an empty tag, and otherwise at most the tag's first 16 characters.
     */
    private fun mapTag(tag: String): String? {
        return if (tag.isNotEmpty()) {
            // minOf keeps the end index in range: a 20-character tag keeps characters 0 to 15, and
            // a 5-character tag is returned whole.
            tag.substring(0, minOf(16, tag.length))
        } else {
            null
        }
    }
}
