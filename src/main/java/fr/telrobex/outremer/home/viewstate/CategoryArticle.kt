/*
 * A closed set of three article categories, each mapped to a fixed display name by
 * getCategoryName. The when in that method is exhaustive over the subclasses, so adding a category
 * needs a new constant and a new branch.
 */
package fr.telrobex.outremer.home.viewstate

sealed class CategoryArticle {
    fun getCategoryName(): String {
        return when (this) {
            FirstArticlesCategory -> FIRST_ARTICLES_CATEGORY
            SecondArticlesCategory -> SECOND_ARTICLES_CATEGORY
            ThirdArticlesCategory -> THIRD_ARTICLES_CATEGORY
        }
    }

    object FirstArticlesCategory : CategoryArticle()
    object SecondArticlesCategory : CategoryArticle()
    object ThirdArticlesCategory : CategoryArticle()

    companion object {
        const val FIRST_ARTICLES_CATEGORY = "Société"
        const val SECOND_ARTICLES_CATEGORY = "Économie"
        const val THIRD_ARTICLES_CATEGORY = "Sport"
    }
}
