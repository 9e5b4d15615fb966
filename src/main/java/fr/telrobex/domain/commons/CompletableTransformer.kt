/*
 * Base for RxJava Completable transformers; subclasses supply apply.
 */
package fr.telrobex.domain.commons

abstract class CompletableTransformer : io.reactivex.CompletableTransformer
