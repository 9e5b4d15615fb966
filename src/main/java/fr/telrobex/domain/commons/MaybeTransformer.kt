/*
 * Base for RxJava Maybe transformers whose output element type is the same T as the input.
 */
package fr.telrobex.domain.commons

abstract class MaybeTransformer<T> : io.reactivex.MaybeTransformer<T, T>
