/*
 * Base for RxJava Single transformers whose output type is the same T as the input.
 */
package fr.telrobex.domain.commons

abstract class SingleTransformer<T> : io.reactivex.SingleTransformer<T, T>
