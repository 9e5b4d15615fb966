/*
 * Builds a ViewModelProvider.Factory from caller-supplied parameters of type Params.
 */
package fr.telrobex.presentation.base

import androidx.lifecycle.ViewModelProvider

abstract class ViewModelFactory<Params> {
    abstract fun create(params: Params): ViewModelProvider.Factory
}
