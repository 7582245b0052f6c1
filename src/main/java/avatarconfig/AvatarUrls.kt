package avatarconfig

import entity.ChannelItem
import entity.ImageSourceResolver

/** The url of a call background's cover (true) or resource (false). */
object AvatarUrls {
    @JvmStatic
    fun build(config: ChannelItem, cover: Boolean): String = ImageSourceResolver.resolve(config, cover)
}
