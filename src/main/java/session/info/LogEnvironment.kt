package session.info

/**
 * The logging environment the session reports are tagged with; the app only sends production reports.
 */
enum class LogEnvironment {
    LOG_ENVIRONMENT_PROD,
}
