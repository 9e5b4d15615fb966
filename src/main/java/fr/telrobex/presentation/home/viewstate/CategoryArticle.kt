/*
 * Three fixed article categories, each mapped to a display name constant through categoryName.
 */
package fr.telrobex.presentation.home.viewstate

sealed class CategoryArticle{
    object FirstArticlesCategory : CategoryArticle()
    object SecondArticlesCategory : CategoryArticle()
    object ThirdArticlesCategory : CategoryArticle()
    companion object{
        const val FIRST_ARTICLES_CATEGORY = "Société"
        const val SECOND_ARTICLES_CATEGORY = "Économie"
        const val THIRD_ARTICLES_CATEGORY = "Sport"
    }
    /**
     * The when is exhaustive over the sealed subtypes, so a new category will not compile until it
     * gets a name here.
     */
    val categoryName : String
        get() = when(this){
            FirstArticlesCategory ->  FIRST_ARTICLES_CATEGORY
            SecondArticlesCategory ->  SECOND_ARTICLES_CATEGORY
            ThirdArticlesCategory ->  THIRD_ARTICLES_CATEGORY
        }
}
