package app.callhelper

/** The call situations in which a spoken announcement can be turned on. */
enum class Scenario {
    /** A call the caller ID identifies as spam or blocks. */
    INTERCEPT
}
