package fr.telrobex.data.articles.model

/**
 * An article's author. No field is read, so Gson keeps only its presence.
 */
class Author
