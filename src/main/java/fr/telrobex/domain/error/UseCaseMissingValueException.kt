/*
 * Exception for a value that could not be found; the message starts with the class's toString
 * form, such as "class ...".
 */
package fr.telrobex.domain.error

class UseCaseMissingValueException(clazz: Class<Any>, optionalMessage: String = "Could not find value.") : IllegalArgumentException("$clazz: $optionalMessage")
