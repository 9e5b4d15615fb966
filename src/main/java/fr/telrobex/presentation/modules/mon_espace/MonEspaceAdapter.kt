/*
 * Drives the preferences list: it maps each PreferencesItem subclass to a numeric view type,
 * inflates the matching layout binding into its view holder, and binds each item to its holder
 * with the click callback given by the owner. These three steps must agree, because the type
 * chosen for an item decides which holder is created, and binding casts the item back to the model
 * that holder expects. Items of any other class throw IllegalArgumentException in getItemViewType.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.presentation.base.BaseAdapter
import fr.telrobex.presentation.databinding.ItemPreferencesAppVersionBinding
import fr.telrobex.presentation.databinding.ItemPreferencesEntryBinding
import fr.telrobex.presentation.databinding.ItemPreferencesSectionBinding
import fr.telrobex.presentation.databinding.ItemPreferencesSeparatorBinding
import fr.telrobex.presentation.databinding.ItemPreferencesSubSectionBinding
import fr.telrobex.presentation.databinding.ItemPreferencesTitleBinding
import fr.telrobex.presentation.model.PreferencesAppVersion
import fr.telrobex.presentation.model.PreferencesEntry
import fr.telrobex.presentation.model.PreferencesItem
import fr.telrobex.presentation.model.PreferencesSection
import fr.telrobex.presentation.model.PreferencesSeparator
import fr.telrobex.presentation.model.PreferencesSubSection
import fr.telrobex.presentation.model.PreferencesTitle

class MonEspaceAdapter(private val onItemClicked: (item: PreferencesItem, view: View) -> Unit) :
    BaseAdapter<BaseMonEspaceViewHolder<*>, PreferencesItem>() {

    /**
     * View type ids, which must stay distinct and be paired with the same holder in both
     * getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_SUB_SECTION = 1
        private const val TYPE_SEPARATOR = 2
        private const val TYPE_TITLE = 3
        private const val TYPE_ENTRY = 4
        private const val TYPE_APP_VERSION = 5
    }

    override fun getItemViewType(item: PreferencesItem, position: Int): Int {
        // The first matching is-check wins, so the order of branches only matters if one model
        // class extends another.
        return when (item) {
            is PreferencesSection -> TYPE_SECTION
            is PreferencesSubSection -> TYPE_SUB_SECTION
            is PreferencesSeparator -> TYPE_SEPARATOR
            is PreferencesTitle -> TYPE_TITLE
            is PreferencesEntry -> TYPE_ENTRY
            is PreferencesAppVersion -> TYPE_APP_VERSION
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * viewType is one of the constants returned by getItemViewType. Inflating with attachToParent
     * false is required because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMonEspaceViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SECTION -> {
                val binding = ItemPreferencesSectionBinding.inflate(inflater, parent, false)
                SectionViewHolder(binding)
            }
            TYPE_SUB_SECTION -> {
                val binding = ItemPreferencesSubSectionBinding.inflate(inflater, parent, false)
                SubSectionViewHolder(binding)
            }
            TYPE_SEPARATOR -> {
                val binding = ItemPreferencesSeparatorBinding.inflate(inflater, parent, false)
                SeparatorViewHolder(binding)
            }
            TYPE_TITLE -> {
                val binding = ItemPreferencesTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            TYPE_ENTRY -> {
                val binding = ItemPreferencesEntryBinding.inflate(inflater, parent, false)
                EntryViewHolder(binding)
            }

            TYPE_APP_VERSION -> {
                val binding = ItemPreferencesAppVersionBinding.inflate(inflater, parent, false)
                AppVersionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: BaseMonEspaceViewHolder<*>,
        item: PreferencesItem,
        position: Int
    ) {
        // Each cast relies on the item's view type having created this holder class, so an item
        // paired with the wrong holder would throw ClassCastException. A holder of any other class
        // is left unbound.
        when (holder) {
            is SectionViewHolder -> holder.bind(item as PreferencesSection, onItemClicked)
            is SubSectionViewHolder -> holder.bind(item as PreferencesSubSection, onItemClicked)
            is SeparatorViewHolder -> holder.bind(item as PreferencesSeparator, onItemClicked)
            is TitleViewHolder -> holder.bind(item as PreferencesTitle, onItemClicked)
            is EntryViewHolder -> holder.bind(item as PreferencesEntry, onItemClicked)
            is AppVersionViewHolder -> holder.bind(item as PreferencesAppVersion, onItemClicked)
            else -> {
                // ignore
            }
        }
    }
}
