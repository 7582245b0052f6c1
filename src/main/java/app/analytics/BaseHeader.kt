package app.analytics

/** Gson's type capture, under the name the cache readers of this package use. */
typealias BaseHeader<T> = com.google.gson.reflect.TypeToken<T>
