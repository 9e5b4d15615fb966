/*
 * Player failure that carries either a warning or an error definition, together with a list of
 * detail strings gathered from the cause chain. Each constructor records its definition, then
 * calls addCausesToExtraDetails, which picks what to collect from the causes based on the code.
 * The accessors turn the stored definition into flags: code, showCode, canRetry and isFatal. Each
 * flag has a fallback value for when the definition it reads is missing.
 */
package fr.telrobex.player.core.exception

import com.google.android.exoplayer2.upstream.HttpDataSource

import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.error.FtvPlayerWarning
import fr.telrobex.player.util.NetworkUtil

import java.io.PrintWriter
import java.io.StringWriter

class FtvPlayerException : Exception {

    private var ftvPlayerError: FtvPlayerError? = null
    private var extraDetails: List<String?>? = null
    private var ftvPlayerWarning: FtvPlayerWarning? = null

    /**
     * No message reaches the superclass and ftvPlayerError stays null, so for a warning showCode
     * and canRetry return false and isFatal returns true.
     */
    constructor(warning: FtvPlayerWarning, cause: Throwable? = null, vararg extraDetails: String) : super(cause) {
        this.ftvPlayerWarning = warning
        this.ftvPlayerError = null
        this.extraDetails = extraDetails.asList()
        addCausesToExtraDetails(cause, warning.code)
    }

    constructor(
        error: FtvPlayerError,
        messageParams: Array<Any?>?,
        vararg extraDetails: String
    ) : this(error, messageParams ?: arrayOf(), null, *extraDetails)

    /**
     * The superclass message is error.message formatted with messageParams, and a null array
     * formats as no arguments.
     */
    constructor(
        error: FtvPlayerError,
        messageParams: Array<Any?>?,
        cause: Throwable?,
        vararg extraDetails: String
    ) : super(String.format(error.message, *(messageParams ?: arrayOf())), cause) {
        this.ftvPlayerError = error
        this.extraDetails = extraDetails.asList()
        addCausesToExtraDetails(cause, error.code)
    }

    /**
     * Network codes add only the top cause's message, even when it is null. HTTP data source codes
     * add the message of the cause found past the HttpDataSourceException. Any other code adds
     * every non-empty message in the chain.
     */
    private fun addCausesToExtraDetails(cause: Throwable?, code: Int) {
        if (NetworkUtil.isNetworkErrorCode(code)) {
            addExtraDetails(cause?.message)
        } else if (NetworkUtil.isHttpDataSourceErrorCode(code)) {
            val httpDataSourceExceptionRelevantCause = cause.getHttpDataSourceExceptionRelevantCause()
            addExtraDetails(httpDataSourceExceptionRelevantCause?.message)
        } else {
            addAllCausesToExtraDetails(cause)
        }
    }

    // Walks down to the first HttpDataSourceException (or the root cause) and returns its cause if it has one
    private fun Throwable?.getHttpDataSourceExceptionRelevantCause(): Throwable? {
        var cause: Throwable? = this;
        // For a chain A -> HttpDataSourceException -> IOException, the loop stops at the HTTP
        // exception and the next line returns the IOException.
        while (cause !is HttpDataSource.HttpDataSourceException && cause?.cause != null)
            cause = cause.cause
        cause?.cause?.let { cause = it }
        return cause
    }

    private fun addAllCausesToExtraDetails(throwable: Throwable?) {
        var cause: Throwable? = throwable
        while (cause != null) {
            val causeMessage = cause.message
            if (!causeMessage.isNullOrEmpty()) {
                addExtraDetails(causeMessage)
            }
            cause = cause.cause
        }
    }

    val code: Int
        get() = ftvPlayerWarning?.code ?: ftvPlayerError?.code ?: 0

    fun showCode(): Boolean {
        return ftvPlayerError?.showCode ?: false
    }

    fun getWarning(): FtvPlayerWarning? {
        return ftvPlayerWarning
    }

    fun getError(): FtvPlayerError? {
        return ftvPlayerError
    }

    fun getErrorDetails(): String? {
        return extraDetails?.joinToString("\n")
    }

    fun canRetry(): Boolean {
        return ftvPlayerError?.retry ?: false
    }

    fun isFatal(): Boolean {
        return ftvPlayerError?.fatal ?: true
    }

    fun isWarning(): Boolean {
        return ftvPlayerWarning != null
    }

    fun getErrorStackTrace(): String? {
        // Returns null without a cause, otherwise the cause's stack trace preceded by a newline.
        return cause?.let { cause ->
            val writer = StringWriter()
            cause.printStackTrace(PrintWriter(writer))
            "\n$writer"
        }
    }

    private fun addExtraDetails(vararg details: String?) {
        // Builds a new list each time, keeping null entries, which getErrorDetails joins as the
        // text "null".
        extraDetails = (extraDetails ?: emptyList()).plus(details.asList())
    }

    companion object {
        private const val serialVersionUID = -795439507593298995L
    }
}
