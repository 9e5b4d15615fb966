/*
 * A closed set of article block kinds: three singleton blocks and a section block that carries its
 * name.
 */
package fr.telrobex.outremer.home.viewstate

sealed class BlocArticle {
    class SectionNews(private val sectionName: String) : BlocArticle() {
        fun getSectionName() = sectionName
    }

    object HotNews : BlocArticle()
    object HeadlineArticle : BlocArticle()
    object OtherTerritoryNews : BlocArticle()
}
