/*
 * Sets a fixed order for loading home sections as a singly linked chain. Each state names its
 * successor in next, running from HeadLine through the article, video and audio blocks to
 * Finished. Finished has next null, which ends the chain.
 */
package fr.telrobex.presentation.home

sealed class HomeLoadingState(val next: HomeLoadingState?) {
    object HeadLine : HomeLoadingState(JoArticles)
    object JoArticles : HomeLoadingState(EventArticleBloc)
    object EventArticleBloc : HomeLoadingState(JtAndVideoUniverse)
    object JtAndVideoUniverse : HomeLoadingState(AudioUniverse)
    object AudioUniverse : HomeLoadingState(FirstCategoryArticles)
    object FirstCategoryArticles : HomeLoadingState(SecondCategoryArticles)
    object SecondCategoryArticles : HomeLoadingState(ThirdCategoryArticles)
    object ThirdCategoryArticles : HomeLoadingState(OtherNews)
    object OtherNews : HomeLoadingState(Finished)
    object Finished : HomeLoadingState(null)
}
