package fr.telrobex.player.core.scheduler

class EpgRequestState {

    /**
     * Current state of the last epg request
     *
     * - [State.INITIAL]: The state before any request is requested
     * - [State.REQUESTING]: Request is in progress
     * - [State.SUCCESS]: Last epg request was a success
     * - [State.ERROR]: Failed last request. You should retry
     * - [State.GIVE_UP]: Failed last request. But you shouldn't retry
     */

    @Volatile
    var state: State = State.INITIAL

    /**
     * Time, in milliseconds, at which last EPG state changed.
     */
    var lastRequestTime: Long = 0L

    // regulates how many retry you can do from k7 for epg info if a request fail
    // retryNumber should be reset when you change a video
    private var retryNumber = 0
    companion object {
        private const val MAX_RETRY_NUMBER = 6
    }

    fun reset() {
        retryNumber = 0
        state = State.INITIAL
        lastRequestTime = 0
    }

    fun onSuccess() {
        retryNumber = 0
        state = State.SUCCESS
        lastRequestTime = System.currentTimeMillis()
    }

    fun onError(canRetry: Boolean = false) {
        // The count also grows when giving up; only onSuccess or reset clears it.
        retryNumber++
        state = if (canRetry) State.ERROR else State.GIVE_UP
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * True once any request has completed, whether it succeeded or failed.
     */
    fun hasFirstRequestFinished(): Boolean = state != State.INITIAL && state != State.REQUESTING

    /**
     * SUCCESS always allows a new request. ERROR allows one only while fewer than 6 failures have
     * been counted since the last success or reset.
     */
    fun shouldRetry(): Boolean = when (state) {
        State.ERROR -> retryNumber < MAX_RETRY_NUMBER
        State.INITIAL, State.REQUESTING, State.GIVE_UP -> false
        State.SUCCESS -> true
    }

    enum class State {
        INITIAL,
        REQUESTING,
        SUCCESS,
        ERROR,
        GIVE_UP,
    }
}
