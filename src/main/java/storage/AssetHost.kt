package storage

import app.analytics.AppConfigManager

/** The host the remote call-background images are served from. */
object AssetHost {
    @JvmStatic
    fun baseUrl(): String? = AppConfigManager.getBaseUrl()
}
