package app.callback

/** The merged observer lambdas of callback/CallbackDispatcher.kt, under the package some callers import. */
typealias CallbackDispatcher = callback.CallbackDispatcher
