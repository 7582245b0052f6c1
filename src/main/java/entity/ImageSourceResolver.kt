package entity

/** The url of a background's cover (true) or of its resource (false); the phone cache files are named by it. */
object ImageSourceResolver {
    @JvmStatic
    fun resolve(item: ChannelItem, cover: Boolean): String = if (cover) item.path else item.name
}
