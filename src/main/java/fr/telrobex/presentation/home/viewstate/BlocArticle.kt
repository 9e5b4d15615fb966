/*
 * Closed set of article block kinds: four singletons, plus section and event blocks that each
 * carry a string.
 */
package fr.telrobex.presentation.home.viewstate

sealed class BlocArticle{
    object HeadlineArticle : BlocArticle()
    object HotNews : BlocArticle()
    object OtherTerritoryNews : BlocArticle()
    class SectionNews(val sectionName : String) : BlocArticle()
    object JoArticles : BlocArticle()
    class EventBloc(val feature : String) : BlocArticle()
}
