/*
 * Exception for a use case called without input; its message gives the class's simple name.
 */
package fr.telrobex.domain.error

class UseCaseMissingParameterException(clazz: Class<*>) : IllegalArgumentException("Input parameters are required for ${clazz.simpleName}.")
