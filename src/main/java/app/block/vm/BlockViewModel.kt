/*
 * Keeps the local blocked-number table current and publishes how fresh it is through the status
 * LiveData. fetchHasData sends the highest local version from fetchVersionJson to the server and
 * reads back a count of new entries. handleBlockResponse then either marks the data NEW or starts
 * downloadBlocks. downloadBlocks fetches each payload file, decryptBlockList decrypts, unzips and
 * parses it, and limitBlockCount stores the entries and trims the table. status is UPDATE_ING
 * during a download and goes back to its earlier value if any item fails.
 */
package app.block.vm

import android.app.ActivityManager
import android.content.Context
import android.util.Base64
import android.util.Base64InputStream
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger as Analytics
import app.analytics.AppConfigManager
import com.blankj.utilcode.util.FileUtils
import json.JsonUtils
import app.net.ApiException
import app.api.ApiHolder
import viewmodel.BaseViewModel
import ui.cardlabel.UpdateState
import app.helpers2.BlockDbHelper
import app.logging.KvStore
import app.pricing.util.AesStreamDecryptor
import app.pricing.util.BlockItem
import app.pricing.util.ResponseData as BlockResponse
import app.pricing.util.EncryptedPayload
import app.pricing.util.EntityMapper
import app.pricing.util.NuisanceListResponse
import app.tracking.AbTestHelper
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog

open class BlockViewModel : BaseViewModel() {
    internal val tripleCache = HashMap<String, Triple<Int?, Int?, Int?>>()
    private val activityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val tag = "BlockViewModel"
    private val clickEvents: ArrayList<String> =
        arrayListOf("block_close_click", "block_normal_click", "block_max_click")

    /** The click event logged for each block level (0, 1, 2), read by the block screen's level observer. */
    internal val levelEvents: List<String> get() = clickEvents
    private val versionKey = "version"
    internal var pending = false
    internal var hasFetched = false
    /**
     * The starting value comes from the stored update timestamp when the view model is built, so
     * observers see a state before any network call.
     */
    val status: MutableLiveData<UpdateState> = MutableLiveData(getUpdateStatus())

    /**
     * Reads the highest local version on the IO dispatcher and wraps it as {"version": n}, the
     * request body for getNewBlockNum.
     */
    suspend fun fetchVersionJson(): JsonObject {
        val maxVer: Long = withContext(Dispatchers.IO) {
            MaxVersionCoroutine().invoke()
        } as Long
        return JsonObject().apply {
            addProperty(versionKey, maxVer)
        }
    }

    /**
     * Only updateType 0 starts a download. Any other value marks the data NEW and resets the
     * counters only when clear is set. The prior status is passed on so a failed download can
     * restore it.
     */
    suspend fun handleBlockResponse(c: BlockResponse, clear: Boolean) {
        val need = c.updateType == 0
        if (!need) {
            if (clear) {
                BlockHelperManager.resetBlockCounters()
            }
            status.value = UpdateState.NEW
            return
        }
        val before = status.value
        status.value = UpdateState.UPDATE_ING
        Analytics.logEvent("start_download_block", null)
        downloadBlocks(before, c.list, clear)
    }

    // Decrypts (AES) and unzips the downloaded payload, then stores the parsed entries.
    suspend fun decryptBlockList(v: EncryptedPayload) {
        // The outer catch prints and swallows every Throwable, so a failure here never reaches
        // downloadBlocks.
        try {
            var out: File? = null
            val parsed = try {
                val key = v.secretKey
                // The secret key is split by position: characters 0–15 are the IV and 16–31 are
                // the AES key. A key shorter than 32 characters throws in substring, which the
                // inner catch turns into a null result.
                val ivByte = key?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
                val aesKey = key?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
                val base64Data = v.data
                // If data, IV or key is missing, parsed is null and limitBlockCount still runs
                // with an empty list.
                if (base64Data == null || ivByte == null || aesKey == null) null else {
                    // The Base64-decoded, AES-decrypted bytes are streamed into a temp file, so
                    // the whole plaintext is never held in memory. The finally block deletes the
                    // file on success and on failure.
                    out = File.createTempFile("decrypt_", ".tmp")
                    ByteArrayInputStream(base64Data.toByteArray()).use { bais ->
                        Base64InputStream(bais, Base64.DEFAULT).use { base64Stream ->
                            FileOutputStream(out).use { fos ->
                                AesStreamDecryptor.decryptStream(base64Stream, fos, aesKey, ivByte)
                            }
                        }
                    }
                    // The decrypted content is gzip-compressed JSON. Gson reads it straight from
                    // the decompressing stream, and a parse error yields null instead of throwing.
                    FileInputStream(out).use { fis ->
                        GZIPInputStream(fis).use { gis ->
                            try {
                                gis.bufferedReader(StandardCharsets.UTF_8).use { reader ->
                                    val gson = JsonUtils.gson()
                                    gson.fromJson(reader, NuisanceListResponse::class.java)
                                }
                            } catch (e: Exception) {
                                e.message
                                null
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace(); null
            } finally {
                out?.delete()
            }
            val list = parsed?.list?.map { EntityMapper.toDomain(it) }
            limitBlockCount(list ?: emptyList())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Passes the new records to deleteByIds, then reads a count with fetchPage. The cap is the
     * config's blockMaxLength, or 100000 when the config is missing or the value is zero or below.
     * Example: a count of 100250 with a cap of 100000 calls setDefaultSim(250).
     */
    suspend fun limitBlockCount(mList: List<app.marknum.model.PhoneRecord>) {
        BlockDbHelper.markNumberDao(MyApp.instance).deleteByIds(mList)
        val configSync = AppConfigManager.cachedConfig ?: AppConfigManager.loadCachedConfig()
        val cap = configSync?.blockMaxLength ?: 100000
        val maxLen = if (cap > 0) cap else 100000
        val sz = BlockDbHelper.markNumberDao(MyApp.instance).fetchPage()
        if (sz != null) {
            if (sz > maxLen) {
                BlockDbHelper.markNumberDao(MyApp.instance).setDefaultSim(sz - maxLen)
            }
        }
    }

    /**
     * Items run in ascending version order. An item with an empty URL, one skipped for low memory,
     * or one that throws adds nothing to statuses. Example: with three items and one empty URL,
     * statuses holds 2 entries against 3, so the earlier status is restored and the failure event
     * is logged.
     */
    suspend fun downloadBlocks(
        before: UpdateState?,
        data: List<BlockItem>?,
        clear: Boolean
    ) {
        if (data.isNullOrEmpty()) return
        val statuses = ArrayList<Boolean>()
        data.sortedBy { it.version }.forEach { i2 ->
            val url = i2.url
            if (url.isNullOrEmpty()) return@forEach
            run {
                val mi = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(mi)
                if (mi.lowMemory) return@forEach
            }
            try {
                val ext = FileUtils.getFileExtension(url)
                // A random UUID name keeps downloads in filesDir from colliding. The extension is
                // taken from the URL.
                val path = "${MyApp.instance.filesDir.path}/${UUID.randomUUID()}.$ext"
                // The download runs on the IO dispatcher, and its exceptions land in the catch
                // below.
                val ok = withContext(Dispatchers.IO) {
                    DownloadAllUriCoroutine2(this@BlockViewModel, url, path).invoke()
                    true
                } as Boolean
                if (!ok) {
                    statuses.add(false)
                    return@forEach
                }
                // The file is read fully into memory and deleted before its JSON is parsed.
                val text = File(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
                File(path).delete()
                val encrypted = JsonUtils.fromJson(text, EncryptedPayload::class.java)
                withContext(Dispatchers.IO) { decryptBlockList(encrypted) }
                statuses.add(true)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        if (statuses.size != data.size) {
            status.value = before
            Analytics.logEvent("start_download_block_fail", null)
            return
        }
        if (statuses.any { !it }) {
            status.value = before
            Analytics.logEvent("start_download_block_fail", null)
            return
        }
        status.value = UpdateState.NEW
        // Counters are reset only after every item has succeeded.
        if (clear) BlockHelperManager.resetBlockCounters()
        Analytics.logEvent("start_download_block_success", null)
    }

    /**
     * The server is queried when s is 2 every time, never when s is 0 or 1, and for any other
     * value only until one query has succeeded (hasFetched).
     */
    fun fetchHasData(context: Context, s: Int) {
        val need = when (s) {
            2 -> true
            else -> {
                if (!hasFetched) {
                    (s != 1 && s != 0)
                } else {
                    false
                }
            }
        }
        if (!need) return

        viewModelScope.launch {
                val json = fetchVersionJson()
                // The inner runCatching rethrows, so a non-zero code or a null body becomes an
                // ApiException in the outer result.
                val res = runCatching {
                    val resp = ApiHolder.blockApi.getNewBlockNum(json)
                    runCatching {
                        val body = resp.data
                        if (resp.code == 0 && body != null) body else throw ApiException(
                            resp.msg, null
                        )
                    }.getOrThrow()
                }
                if (res.isSuccess) {
                    // isSuccess means getOrNull holds a value here.
                    val c = res.getOrNull()!!
                    hasFetched = true
                    val globalOk = (c.newNum ?: 0) > 0
                    // A download starts only for s 2 with newNum above 0. Every other case resets
                    // the counters and sets UPDATE when newNum is positive, otherwise NEW.
                    val handled = when (s) {
                        2 -> {
                            if (globalOk) { handleBlockResponse(c, true); true } else false
                        }
                        else -> false
                    }
                    if (!handled) {
                        BlockHelperManager.resetBlockCounters()
                        status.value = if ((c.newNum ?: 0) > 0) UpdateState.UPDATE else UpdateState.NEW
                    }
                }
                // Any failure, whether network or API code, shows a long toast. hasFetched stays
                // false, so a later call tries again.
                res.exceptionOrNull()?.let { ToastUtils.showLong(context.getString(NPFog.d(2147299727))) }
        }
    }

    /** The state of the spam data now: fresh, an update offered, or expired. */
    fun currentStatus(): UpdateState = getUpdateStatus()

    /**
     * The state follows the time since the stored timestamp. Under 24 hours gives NEW. Over one
     * day and under N days gives UPDATE, where N is the A/B setting push_dataexpired_cd (default
     * 3). Anything else gives EXPIRED. Example: 2 days with N=3 gives UPDATE, and 4 days gives
     * EXPIRED. A missing timestamp reads as 0, so the elapsed time is huge and the result is
     * EXPIRED.
     */
    private fun getUpdateStatus(): UpdateState {
        val last = KvStore.getLong("DikTWSrkXXfyXDvy", 0L)
        if (System.currentTimeMillis() - last < 24L * 60 * 60 * 1000) {
            return UpdateState.NEW
        }
        val elapsed = System.currentTimeMillis() - KvStore.getLong("DikTWSrkXXfyXDvy", 0L)
        return if (
            elapsed > 24L * 60 * 60 * 1000 &&
            elapsed < AbTestHelper.getConfigInt(
                3,
                "push_dataexpired_cd"
            ) * 24L * 60 * 60 * 1000
        ) {
            UpdateState.UPDATE
        } else {
            UpdateState.EXPIRED
        }
    }
}
