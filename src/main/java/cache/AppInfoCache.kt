package cache

import call.model.CallNoticeModel

/** Holds the call-back reminder shown last on the home screen; a newer one replaces it. */
object AppInfoCache {
    @Volatile
    private var current: CallNoticeModel? = null

    @JvmStatic
    fun put(model: CallNoticeModel?) {
        current = model
    }

    @JvmStatic
    fun get(): CallNoticeModel? = current
}
