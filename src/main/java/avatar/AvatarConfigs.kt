package avatar

import app.phone.helper.DeviceConfig
import entity.ChannelItem

/** The call background chosen in the phone settings. */
object AvatarConfigs {
    @JvmStatic
    fun current(): ChannelItem = DeviceConfig.loadConfig()
}
