/*
 * Keeps process-wide device and app values in mutable static fields and fills some of them lazily:
 * the network operator on first request, and the version code and name from the package manager.
 * An MD5 hex helper sits alongside them. The fields are not synchronized, and the loaders write a
 * field only while it still holds its empty or zero default.
 */
package app.ads

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 设备与应用元信息抓取。
 */
internal object DeviceInfo {

    @JvmField
    var networkOperator = ""
    @JvmField
    var appVersionCode = 0
    @JvmField
    var appVersionName = ""

    /** 仅首次获取，之后在进程内复用。 */
    @JvmStatic
    fun getNetworkOperator2(context: Context?): String {
        // If the system returns an empty operator, the field stays empty and the next call queries
        // again.
        if (TextUtils.isEmpty(networkOperator)) {
            val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            networkOperator = telephony.getNetworkOperator()
        }
        return networkOperator
    }

    /** MD5 十六进制小写串；text 为 null 时返回 null，取摘要算法或编码失败时返回 ""。 */
    @JvmStatic
    fun md5(text: String?): String? {
        if (text == null) return null
        val digest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val bytes = try {
            text.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val hex = StringBuilder()
        for (b in digest.digest(bytes)) {
            // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255 and is
            // written as "ff", while 10 is padded to "0a".
            val value = b.toInt() and 0xFF
            if (value < 16) hex.append("0")
            hex.append(Integer.toHexString(value))
        }
        return hex.toString()
    }

    /** 读取并缓存应用的版本号与版本名，已有值时不覆盖。 */
    @JvmStatic
    fun loadAppVersion(context: Context?) {
        if (context == null) return
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (appVersionCode == 0 && info.versionCode != 0) {
                appVersionCode = info.versionCode
            }
            if (TextUtils.isEmpty(appVersionName) && !TextUtils.isEmpty(info.versionName)) {
                appVersionName = info.versionName ?: ""
            }
        } catch (t: Throwable) {
            // swallow
        }
    }

    @JvmField
    var cachedNetworkTypeId = 0
    @JvmField
    var cachedNetworkSubtypeId = 0
    @JvmField
    var cachedCarrierName = ""
    @JvmField
    var cachedAppChannel = ""
}
