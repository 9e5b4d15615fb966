package fr.telrobex.domain.commons

abstract class SingleTransformer<T : Any> : io.reactivex.SingleTransformer<T, T>
