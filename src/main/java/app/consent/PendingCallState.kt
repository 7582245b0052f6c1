package app.consent

/**
 * Whether the call detail page should still open once the current call has ended, and how many
 * times opening it has been retried (CallerCallService gives up after 10).
 */
object PendingCallState {
    @JvmStatic
    var pending = false

    @JvmStatic
    var retries = 0
}
