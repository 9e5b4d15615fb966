/*
 * Feeds the settings list, mapping each of six item classes to its own view type, holder and
 * layout. getItemViewType picks a type constant from the item's class, onCreateViewHolder inflates
 * the matching binding for that constant, and onBindViewHolder casts the item to the class its
 * holder expects before binding it with the shared click callback.
 */
package fr.telrobex.outremer.modules.mon_espace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.telrobex.outremer.base.BaseAdapter
import fr.telrobex.outremer.databinding.ItemPreferencesAppVersionBinding
import fr.telrobex.outremer.databinding.ItemPreferencesEntryBinding
import fr.telrobex.outremer.databinding.ItemPreferencesSectionBinding
import fr.telrobex.outremer.databinding.ItemPreferencesSeparatorBinding
import fr.telrobex.outremer.databinding.ItemPreferencesSubSectionBinding
import fr.telrobex.outremer.databinding.ItemPreferencesTitleBinding
import fr.telrobex.outremer.model.PreferencesAppVersion
import fr.telrobex.outremer.model.PreferencesEntry
import fr.telrobex.outremer.model.PreferencesItem
import fr.telrobex.outremer.model.PreferencesSection
import fr.telrobex.outremer.model.PreferencesSeparator
import fr.telrobex.outremer.model.PreferencesSubSection
import fr.telrobex.outremer.model.PreferencesTitle

class MonEspaceAdapter(private val onItemClicked:(PreferencesItem, View) -> Unit) :
    BaseAdapter<BaseMonEspaceViewHolder<*>, PreferencesItem>() {

    /**
     * These view type constants must agree between getItemViewType and onCreateViewHolder, since
     * one maps item classes to them and the other maps them to holders.
     */
    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_SUB_SECTION = 1
        private const val TYPE_SEPARATOR = 2
        private const val TYPE_TITLE = 3
        private const val TYPE_ENTRY = 4
        private const val TYPE_APP_VERSION = 5
    }

    /**
     * The casts hold only because the holder was created for the type derived from this same item
     * class; a mismatch throws ClassCastException, and a holder that matches no branch is left
     * unbound.
     */
    override fun onBindViewHolder(holder: BaseMonEspaceViewHolder<*>, item: PreferencesItem, position: Int) {
        when(holder) {
            is SectionViewHolder -> holder.bind(item as PreferencesSection, onItemClicked)
            is SubSectionViewHolder -> holder.bind(item as PreferencesSubSection, onItemClicked)
            is SeparatorViewHolder -> holder.bind(item as PreferencesSeparator, onItemClicked)
            is TitleViewHolder -> holder.bind(item as PreferencesTitle, onItemClicked)
            is EntryViewHolder -> holder.bind(item as PreferencesEntry, onItemClicked)
            is AppVersionViewHolder -> holder.bind(item as PreferencesAppVersion, onItemClicked)
        }
    }

    /**
     * Each row inflates with attachToRoot false so the recycler attaches it itself; a view type
     * outside the six constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMonEspaceViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SECTION -> SectionViewHolder(ItemPreferencesSectionBinding.inflate(inflater, parent, false))
            TYPE_SUB_SECTION -> SubSectionViewHolder(ItemPreferencesSubSectionBinding.inflate(inflater, parent, false))
            TYPE_SEPARATOR -> SeparatorViewHolder(ItemPreferencesSeparatorBinding.inflate(inflater, parent, false))
            TYPE_TITLE -> TitleViewHolder(ItemPreferencesTitleBinding.inflate(inflater, parent, false))
            TYPE_ENTRY -> EntryViewHolder(ItemPreferencesEntryBinding.inflate(inflater, parent, false))
            TYPE_APP_VERSION -> AppVersionViewHolder(ItemPreferencesAppVersionBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * For example, a PreferencesEntry maps to 4, which onCreateViewHolder turns into an
     * EntryViewHolder; any other PreferencesItem subclass throws here.
     */
    override fun getItemViewType(item: PreferencesItem, position: Int): Int {
        return when(item) {
            is PreferencesSection -> TYPE_SECTION
            is PreferencesSubSection -> TYPE_SUB_SECTION
            is PreferencesSeparator -> TYPE_SEPARATOR
            is PreferencesTitle -> TYPE_TITLE
            is PreferencesEntry -> TYPE_ENTRY
            is PreferencesAppVersion -> TYPE_APP_VERSION
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
