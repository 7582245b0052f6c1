package avatarconfig

/** A call background as the call screen loads it. */
typealias AvatarConfig = entity.ChannelItem
