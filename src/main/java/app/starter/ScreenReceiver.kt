package app.starter

/** The start-up's TIME_TICK receiver is the app's time tick receiver. */
typealias ScreenReceiver = app.receiver.TimeTickReceiver
