package app.work

/**
 * The network request a work item needs, or null for none (WorkManager's NetworkRequestCompat,
 * which its library keeps internal): typed Any? because platforms before NetworkRequest have none.
 */
class NetworkRequestHolder(@JvmField val request: Any?)
