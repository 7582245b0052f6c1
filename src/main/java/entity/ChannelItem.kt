package entity

/**
 * One call background of the background picker: a remote image (type 1) or animation (type 2) whose
 * cover and resource are downloaded into the phone cache, the built-in local background (preferFallback:
 * drawn from the bundled resources lowMem/highMem), or a picked file (type 3, path is the file).
 * The constructor parameters keep the names the builders pass (createLocalChannelItem, FileInfoFactory).
 */
class ChannelItem(
    id: String,
    isAllow: Boolean,
    index: Int?,
    mainImage: String,
    appName: String,
    isFixedMenu: Boolean,
    name: Int?,
    menu: Int? = null,
    payStatus: Int? = null
) {
    @JvmField val id: String = id
    /** Built-in background: shown from lowMem/highMem, not from the cache. */
    @JvmField val preferFallback: Boolean = isAllow
    /** 1 image, 2 animation, 3 local file. */
    @JvmField val type: Int? = index
    /** Cover url (or, for type 3, the file path). */
    @JvmField val path: String = mainImage
    /** Resource url (the full image or the animation). */
    @JvmField val name: String = appName
    /** Cover and resource are in the phone cache. */
    @JvmField var downloaded: Boolean = isFixedMenu
    /** Bundled resource shown on devices with up to 4 GiB (the animation when type is 2). */
    @JvmField val lowMem: Int? = name
    /** Bundled still image for larger devices, also the list thumbnail of the built-in item. */
    @JvmField val highMem: Int? = menu
    /** 0 free, 1 unlocked by an ad, 2 subscribers only. */
    @JvmField val payType: Int? = payStatus
    @JvmField var selected: Boolean = false
    @JvmField var unlocked: Boolean = false

    val kind: Int? get() = type
    val filePath: String get() = path
    val isCached: Boolean get() = downloaded
    /** The loading indicator is hidden once the item is downloaded. */
    val hidden: Boolean get() = downloaded
    val iconRes: Int? get() = highMem
    val hasIcon: Boolean get() = highMem != null
    val badge: Int? get() = payType
}
