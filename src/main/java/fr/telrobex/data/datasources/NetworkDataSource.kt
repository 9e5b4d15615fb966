/*
 * Contract for remote sources that emit one result per fetch; the input is optional.
 */
package fr.telrobex.data.datasources

import io.reactivex.Single

interface NetworkDataSource<in Input, Output> {

    fun fetch(input: Input? = null): Single<Output>
}
