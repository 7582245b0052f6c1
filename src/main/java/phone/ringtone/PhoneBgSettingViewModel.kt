/*
 * Loads phone call backgrounds from the API and splits them into an animated list (type 2) and a
 * still list (every other type), then marks unlocked items and selects one. getPhoneBg fetches on
 * viewModelScope. On success it applies the response and caches it as JSON under settingKey. On
 * any failure it applies the cached copy instead, or null when nothing is cached. applyPhoneBgData
 * sets LiveData values directly, so it relies on viewModelScope's main dispatcher; it finishes by
 * publishing loaded and selectedBgLive and hiding the loading state. copyImageToDirectory stands
 * apart from this flow and only stores a picked image.
 */
package phone.ringtone

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiHolder
import app.consent.createLocalChannelItem
import app.logging.KvStore
import app.net.ApiException
import app.phone.helper.DeviceConfig
import app.pricing.util.FileInfoFactory
import app.pricing.util.PhoneBgResponse
import app.pricing.util.ResourceItem
import viewmodel.BaseViewModel
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import entity.ChannelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.google.gson.reflect.TypeToken
import json.JsonUtils

class PhoneBgSettingViewModel : BaseViewModel() {
    /**
     * Rebuilt on each applyPhoneBgData call from the type-2 items, led by the
     * createLocalChannelItem entry when the device has more than 4 GB.
     */
    @JvmField val highMemBgs = ArrayList<ChannelItem>()
    @JvmField val lowMemBgs = ArrayList<ChannelItem>()

    // 是否加载完成电话背景数据
    val loaded = MutableLiveData<Boolean>()

    // 当前选中背景
    @JvmField val selectedBgLive = MutableLiveData<ChannelItem>()

    /**
     * bgPath below is the very same LiveData object, so a value set through either name reaches
     * observers of both.
     */
    val errorMsg = MutableLiveData<String>()

    // 高内存背景选中位置
    @JvmField val highMemSelectedIndex = MutableLiveData<Int>()

    // 低内存背景选中位置
    @JvmField val lowMemSelectedIndex = MutableLiveData<Int>()

    private val settingKey = "cFlsfSxRvw"

    /** The path of a picked image background; the screen observes it as errorMsg. */
    @JvmField val bgPath: MutableLiveData<String> = errorMsg
    /** The selected positions of the animated (high-memory) and the still (low-memory) lists. */
    val videoSelection: MutableLiveData<Int> get() = highMemSelectedIndex
    val imageSelection: MutableLiveData<Int> get() = lowMemSelectedIndex

    /**
     * Copies a cropped image into the app's "phone" folder on IO and reports (saved, the copy) on
     * the main thread; a failed copy reports (false, null).
     */
    fun copyImageToDirectory(source: File, callback: (Boolean, File?) -> Any?) {
        // The copy runs on IO, and the callback runs back on viewModelScope's main dispatcher.
        viewModelScope.launch {
            val copy = withContext(Dispatchers.IO) {
                runCatching {
                    val dir = File(MyApp.instance.filesDir, "phone").apply { mkdirs() }
                    // The name is "bg_" plus the current milliseconds plus the source extension,
                    // for example bg_<millis>.png; overwrite is true, so a clash within one
                    // millisecond replaces the earlier file.
                    source.copyTo(File(dir, "bg_" + System.currentTimeMillis() + "." + source.extension), true)
                }.getOrNull()
            }
            // copy is null only when runCatching caught an exception, so the Boolean simply
            // mirrors it.
            callback(copy != null, copy)
        }
    }

    private fun applyPhoneBgData(response: PhoneBgResponse<ResourceItem>?) {

        val size = response?.list?.size ?: 0
        // Stores the received item count, which is 0 when the response or its list is null.
        KvStore.putInt(size, "gYuiexOWukjcneQxld3vhm")

        // Both lists are cleared so that each call rebuilds them from scratch instead of
        // appending.
        highMemBgs.clear()
        lowMemBgs.clear()

        // 读取缓存的设备总内存(GB)，没有则计算并缓存
        var memGB = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")

        // 0.0 means no cached value yet. Total RAM is converted to GiB: 6,000,000,000 bytes /
        // 1,073,741,824 ≈ 5.59, which is above 4, so the local item goes to highMemBgs.
        if (memGB == 0.0) {
            val activityManager = MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memGB = memoryInfo.totalMem.toDouble() / (1024.0 * 1024.0 * 1024.0)
            KvStore.putDouble(memGB, "KQZ7E27CxFqNlkI4LC9ck8")
        }

        if (
            memGB > 4
        ) {
            highMemBgs.add(createLocalChannelItem())
        } else {
            lowMemBgs.add(createLocalChannelItem())
        }

        // With a null response neither list gains anything, so each list holds at most the local
        // item.
        response?.list?.filter { it.type == 2 }?.map { FileInfoFactory.create(it) }?.let {
            highMemBgs.addAll(
                it
            )
        }
        response?.list?.filter { it.type != 2 }?.map { FileInfoFactory.create(it) }?.let {
            lowMemBgs.addAll(
                it
            )
        }

        val conf = DeviceConfig.loadConfig()

        // unlocked is only ever set to true here, never cleared, while selected is reset on every
        // item so that at most one item is selected again below.
        val unlockedIds = getUnlockedIds()
        highMemBgs.forEach { item ->
            item.selected = false
            if (item.id in unlockedIds) {
                item.unlocked = true
            }
        }
        lowMemBgs.forEach { item ->
            item.selected = false
            if (item.id in unlockedIds) {
                item.unlocked = true
            }
        }

        // The config id is searched in lowMemBgs first. If it is absent, only the list chosen by
        // memory is searched, and its first entry is selected as a fallback. Example: on a 3 GB
        // device with the id only in highMemBgs, the first low item is selected. An empty list
        // yields index -1.
        val id = conf.id
        val resItem = lowMemBgs.find { it.id == id }
        if (resItem == null) {
            val memGB = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
            val memGB2 = if (memGB == 0.0) {
                val activityManager = MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val v = memoryInfo.totalMem.toDouble() / (1024.0 * 1024.0 * 1024.0)
                KvStore.putDouble(v, "KQZ7E27CxFqNlkI4LC9ck8")
                v
            } else memGB

            if (
                memGB2 > 4
            ) {
                highMemBgs.find { it.id == id }?.let {
                    it.selected = true
                    highMemSelectedIndex.value = highMemBgs.indexOf(it)
                } ?: run {
                    val item = highMemBgs.firstOrNull()
                    item?.selected = true
                    highMemSelectedIndex.value = highMemBgs.indexOf(item)
                }
            } else {
                lowMemBgs.find { it.id == id }?.let {
                    it.selected = true
                    lowMemSelectedIndex.value = lowMemBgs.indexOf(it)
                } ?: run {
                    val item = lowMemBgs.firstOrNull()
                    item?.selected = true
                    lowMemSelectedIndex.value = lowMemBgs.indexOf(item)
                }
            }
        } else {
            resItem.selected = true
            lowMemSelectedIndex.value = lowMemBgs.indexOf(resItem)
        }
        // selectedBgLive is read after the flags are set, so it reflects the selection just made.
        loaded.value = true
        selectedBgLive.value = getSelectedBg()
        hideLoading()
    }

    fun getUnlockedIds(): ArrayList<String> {
        // The stored value is a JSON string array; an empty string gives an empty list without
        // parsing.
        val json = KvStore.getStringOrEmpty("call_bg_ad_unlock_ids")
        val result = if (json.isEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
        }
        return result
    }

    fun getSelectedBg(): ChannelItem? {
        // lowMemBgs is checked first, in the same order as the selection logic; null when nothing
        // is selected.
        return lowMemBgs.find { it.selected } ?: highMemBgs.find { it.selected }
    }

    fun getPhoneBg() {
        viewModelScope.launch {
            showLoading()
            val e = JsonObject()
            // A thrown call, a nonzero code and null data all become a failure, so exactly one of
            // the two branches below runs.
            val result: Result<PhoneBgResponse<ResourceItem>> = try {
                val res = ApiHolder.ctApi.getPhoneBgs(e)
                try {
                    val data = res.data
                    if (res.code == 0 && data != null) {
                        Result.success(data)
                    } else {
                        Result.failure(ApiException(res.msg, null))
                    }
                } catch (t: Throwable) {
                    Result.failure(t)
                }
            } catch (t: Throwable) {
                Result.failure(t)
            }
            val key = settingKey
            result.onSuccess {
                applyPhoneBgData(it)
                // The response is cached only after it has been applied, so the cache holds the
                // last successful response.
                KvStore.putString(key, JsonUtils.toJson(it))
            }
            // Failure path: parses the cached JSON back into the response type; with an empty
            // cache applyPhoneBgData gets null.
            result.exceptionOrNull()?.let { ex ->
                val cachedData = KvStore.getStringOrEmpty(key)
                val parsedData = if (cachedData.isNotEmpty()) {
                    JsonUtils.fromJsonType<PhoneBgResponse<ResourceItem>?>(cachedData, PhoneBgResponseType().type) as PhoneBgResponse<ResourceItem>?
                } else {
                    null
                }
                applyPhoneBgData(parsedData)
            }
        }
    }

}
