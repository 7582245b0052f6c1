package app.phone.helper

import android.app.ActivityManager
import android.text.TextUtils
import app.consent.createLocalChannelItem
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import entity.ChannelItem
import json.JsonUtils

/**
 * Memory checks here share the cached GiB value and stored key used by PlaceholderImageLoader.
 */
object DeviceConfig {


    /**
     * Loads the channel item configuration from the key-value store.
     * Returns a local item if nothing is stored, the stored item asks for the fallback,
     * the device is low on memory and the item is not static, or parsing fails.
     */
    fun loadConfig(): ChannelItem {
        val rawJson = KvStore.getStringOrEmpty("9kNiHV2GTN")
        return runCatching {
            if (!TextUtils.isEmpty(rawJson)) {
                val parsed = JsonUtils.fromJson(rawJson, ChannelItem::class.java)

                when {
                    parsed.preferFallback -> createLocalChannelItem()
                    // On devices with at most 4 GiB only static items (type 1) are kept; anything
                    // else is replaced by the local item.
                    !isHighMemory() && parsed.type != 1 -> createLocalChannelItem()
                    else -> parsed
                }
            } else {
                createLocalChannelItem()
            }
        }.getOrElse { createLocalChannelItem() }
    }

    fun totalMemoryGb(): Double {
        var mem = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        // 0.0 means not yet cached; after the first lookup the stored value is reused.
        if (mem==0.0){
            val manager = MyApp.context.getSystemService("activity") as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            mem = info.totalMem / 1.073741824E9
            KvStore.putDouble(mem, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        return mem
    }
    fun isHighMemory(): Boolean = totalMemoryGb() > 4.0

}
