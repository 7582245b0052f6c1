package app.ads

/**
 * The Anythink source-status listeners' name for the adapter's forwarding listener: the same
 * [AdEventListener] (onAdLoadStart, onWaterfallStep, onCode).
 */
typealias AdSourceEventListener = AdEventListener
