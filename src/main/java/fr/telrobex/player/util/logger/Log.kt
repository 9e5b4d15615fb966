package fr.telrobex.player.util.logger

/**
 * Wrapper for Android Log. Simple usage is replacing android.util.Log by
 * fr.telrobex.player.util.logger.Log
 */
object Log {

    /**
     * Priority constant for the println method; use Log.v.
     */
    const val VERBOSE = 2

    /**
     * Priority constant for the println method; use Log.d.
     */
    const val DEBUG = 3

    /**
     * Priority constant for the println method; use Log.i.
     */
    const val INFO = 4

    /**
     * Priority constant for the println method; use Log.w.
     */
    const val WARN = 5

    /**
     * Priority constant for the println method; use Log.e.
     */
    const val ERROR = 6

    /**
     * Priority constant for the println method.
     */
    const val ASSERT = 7

    /**
     * The default is ASSERT, and no method here logs at ASSERT, so everything stays silent until
     * setLogLevel lowers the level.
     */
    private var sLogLevel = ASSERT


    /**
     * Set the current log level. Logs with a lower level than logLevel would not be displayed.
     * For instance, if setLogLevel(Log.INFO), Log.w will work but not Log.v
     *
     * @param logLevel     an interger between Log.VERBOSE (lowest) and Log.ASSERT(highest)
     */
    fun setLogLevel(logLevel: Int) {
        // The value is not range-checked. Anything at or below VERBOSE enables every method, and
        // anything above ERROR disables them all.
        sLogLevel = logLevel
    }


    /**
     * Send a [.VERBOSE] log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun v(tag: String?, msg: String?): Int {
        // Returns -1 when the message is filtered out or msg is null, so a null message is dropped
        // rather than passed on. Otherwise it returns the result of android.util.Log.
        return if (VERBOSE >= sLogLevel && msg != null) {
            android.util.Log.v(tag, msg)
        } else {
            -1
        }
    }

    /**
     * Send a [.VERBOSE] log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun v(tag: String?, msg: String?, tr: Throwable?): Int {
        // Unlike the two-argument form, a null msg is still logged here, together with tr.
        return if (VERBOSE >= sLogLevel) {
            android.util.Log.v(tag, msg, tr)
        } else {
            -1
        }
    }

    /**
     * Send a [.DEBUG] log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun d(tag: String?, msg: String?): Int {
        // Same rule as v: filtered out or null msg gives -1.
        return if (DEBUG >= sLogLevel && msg != null) {
            android.util.Log.d(tag, msg)
        } else {
            -1
        }
    }

    /**
     * Send a [.DEBUG] log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun d(tag: String?, msg: String?, tr: Throwable?): Int {
        // msg may be null here; only the level decides.
        return if (DEBUG >= sLogLevel) {
            android.util.Log.d(tag, msg, tr)
        } else {
            -1
        }
    }

    /**
     * Send an [.INFO] log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun i(tag: String?, msg: String?): Int {
        // Same rule as v: filtered out or null msg gives -1.
        return if (INFO >= sLogLevel && msg != null) {
            android.util.Log.i(tag, msg)
        } else {
            -1
        }
    }

    /**
     * Send a [.INFO] log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun i(tag: String?, msg: String?, tr: Throwable?): Int {
        // msg may be null here; only the level decides.
        return if (INFO >= sLogLevel) {
            android.util.Log.i(tag, msg, tr)
        } else {
            -1
        }
    }

    /**
     * Send a [.WARN] log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun w(tag: String?, msg: String?): Int {
        // Same rule as v: filtered out or null msg gives -1.
        return if (WARN >= sLogLevel && msg != null) {
            android.util.Log.w(tag, msg)
        } else {
            -1
        }
    }

    /**
     * Send a [.WARN] log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun w(tag: String?, msg: String?, tr: Throwable?): Int {
        // msg may be null here; only the level decides.
        return if (WARN >= sLogLevel) {
            android.util.Log.w(tag, msg, tr)
        } else {
            -1
        }
    }

    /**
     *
     * Send a [.WARN] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    fun w(tag: String?, tr: Throwable?): Int {
        return if (WARN >= sLogLevel) {
            // Logs only the throwable, at WARN priority, with no message.
            android.util.Log.w(tag, tr)
        } else {
            -1
        }
    }

    /**
     * Send an [.ERROR] log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun e(tag: String?, msg: String?): Int {
        // Same rule as v: filtered out or null msg gives -1.
        return if (ERROR >= sLogLevel && msg != null) {
            android.util.Log.e(tag, msg)
        } else {
            -1
        }
    }

    /**
     * Send a [.ERROR] log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
        fun e(tag: String?, msg: String?, tr: Throwable?): Int {
        // msg may be null here; only the level decides.
        return if (ERROR >= sLogLevel) {
            android.util.Log.e(tag, msg, tr)
        } else {
            -1
        }
    }
}
