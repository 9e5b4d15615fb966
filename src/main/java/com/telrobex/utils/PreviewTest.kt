package com.telrobex.utils

/**
 * Marks a Compose preview that is also used as a screenshot test.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PreviewTest
