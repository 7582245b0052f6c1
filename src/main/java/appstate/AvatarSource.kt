package appstate

import app.consent.createLocalChannelItem
import app.consent.getPhoneCacheFile
import java.io.File

/** Where the call screen's background picture comes from: the bundled one or a cached download. */
object AvatarSource {
    @JvmStatic
    fun get(): AvatarSource = this

    /** The bundled still background (that of the built-in item). */
    val defaultAvatar: Int?
        get() = createLocalChannelItem().highMem

    /** The phone-cache file a background url was downloaded into ([isCover]: the cover image). */
    @JvmStatic
    fun toModel(url: String, isCover: Boolean): File = getPhoneCacheFile(url, isCover)
}
