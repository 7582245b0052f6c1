package core

/** Shared names of the HTTP client's internals. */
object Util {
    /** Prefix of the client's thread names, e.g. "OkHttp TaskRunner". */
    const val namePrefix = "OkHttp"
}
