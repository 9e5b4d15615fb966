/*
 * Subclasses that call super.onCreate get injection from DaggerAppCompatActivity and then the
 * DeviceUtils activity setup, in that order.
 */
package fr.telrobex.presentation.base

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import fr.telrobex.presentation.utils.DeviceUtils

abstract class BaseActivity : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeviceUtils.initActivityConfig(this@BaseActivity)
    }
}
