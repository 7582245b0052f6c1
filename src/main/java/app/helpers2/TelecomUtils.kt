package app.helpers2

/** The system-service helpers (telecom manager among them) live in [BlockListChecker]. */
typealias TelecomUtils = BlockListChecker
