package app.ads

/**
 * The bid selector's name for [NoOpCallback]: the per-event callback BidResultListener runs once
 * the source is shown, which does nothing.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun BidTracker(): () -> Unit = NoOpCallback() as () -> Unit
