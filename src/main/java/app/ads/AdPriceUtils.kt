/*
 * Derives an eCPM price for TradPlus ad info and tracks consumed asset names. buildPriceInfo and
 * getAdPrice both map the network id through networkIdToCode. They then choose a price from the
 * SDK ecpm string, impression-paid micros, the caller's ecpm, or searchEcpmForUnit, which narrows
 * a price by ranking probe entries through TPResult.handleMix. isAdUnitAvailable and readAssetText
 * share usedAdUnits, and both stop early while AdManager.lastErrorMessage is blank.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import com.tradplus.ads.base.bean.MixAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.mgr.TPResult
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object AdPriceUtils {

    /**
     * Filled only by readAssetText with asset file names, and isAdUnitAvailable rejects any id
     * already in it. It is a plain HashSet with no synchronization.
     */
    @JvmField val usedAdUnits = HashSet<String>()

    // =================================================================================
    // 核心工具方法
    // =================================================================================

    @JvmStatic fun isAdUnitAvailable(adUnitId: String): Boolean {
        // A blank lastErrorMessage makes every id unavailable, just as it makes readAssetText
        // return null.
        if (AdManager.lastErrorMessage.isBlank()) return false
        if (usedAdUnits.contains(adUnitId)) return false
        return true
    }

    // 将广告网络ID映射为内部网络代码
    @JvmStatic fun networkIdToCode(networkId: String): Int {
        // Unlisted ids fall back to 26, including the empty string buildPriceInfo passes for a
        // null info. For example, "1" gives 11, which both price methods treat specially.
        return when (networkId) {
            "1" -> 11
            "2" -> 4
            "7" -> 12
            "23" -> 13
            "18" -> 14
            "19" -> 6
            "57" -> 19
            "48" -> 29
            else -> 26
        }
    }

    @JvmStatic fun buildPriceInfo(ecpm: Double, info: TPAdInfo?): EcpmInfo {
        val networkCode = networkIdToCode(info?.adNetworkId ?: "")
        // A failure parsing the ecpm string is printed and gives 0.0, so the caller's ecpm can
        // take over further down.
        var price = runCatching { if (info != null) info.ecpm?.toDouble() ?: 0.0 else 0.0 }
            .onFailure { it.printStackTrace() }
            .getOrDefault(0.0)
        when (info?.ecpmPrecision) {
            "exact" -> Unit
            "estimated" -> Unit
            "publisher_defined" -> Unit
        }
        when (networkCode) {
            4 -> {
                val impressionPaidData = info?.impPaidData
                if (impressionPaidData != null) {
                    try {
                        // Only a Long micros value is used, and any other type leaves price
                        // unchanged.
                        val paidPrecision = impressionPaidData.get("paid_precision")
                        val paidValueMicros = impressionPaidData.get("paid_valueMicros")

                        val microsValue = if (paidValueMicros is Long) paidValueMicros else null
                        when (paidPrecision) {
                            1 -> Unit
                            2 -> Unit
                            3 -> Unit
                        }
                        if (microsValue != null) {
                            val microsBig = BigDecimal(microsValue)
                            val valueBig = BigDecimal(1000)
                            // Micros divided by 1000 at six decimals, rounding half-up, gives the
                            // per-thousand price. For example, 1500 micros becomes 1.5.
                            price = microsBig.divide(
                                valueBig,
                                6,
                                RoundingMode.HALF_UP
                            ).toDouble()
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }

            // For code 11, a positive caller ecpm always replaces the SDK value.
            11 -> {
                if (ecpm > 0.0) {
                    price = ecpm
                }
            }
        }
        // Last fallback: a zero or negative price from any branch is replaced by a positive caller
        // ecpm. If both are non-positive, the computed price is returned.
        if (price <= 0.0) {
            if (ecpm > 0.0) {
                price = ecpm
            }
        }
        val currency = info?.currencyName
        return EcpmInfo(price, networkCode)
    }

    @JvmStatic fun getAdPrice(info: TPAdInfo?): Double {
        // A null info or an empty unit id gives 0.0 with no search.
        if (info == null || TextUtils.isEmpty(info.tpAdUnitId)) {
            return 0.0
        }
        val networkCode = networkIdToCode(info.adNetworkId)

        // 网络代码11特殊处理：先调用TPResult二分查找
        if (networkCode == 11) {
            // A non-zero search result wins. Otherwise the SDK ecpm string is parsed, giving 0.0
            // when it is missing or not numeric.
            val searchECPM = searchEcpmForUnit(info.tpAdUnitId)
            // 如果查找成功返回真实价格，否则使用默认值
            return if (searchECPM != 0.0) searchECPM else (info.ecpm?.toDoubleOrNull() ?: 0.0)
        }

        // 其他平台正常处理
        var price = info.ecpm?.toDoubleOrNull() ?: 0.0
        // Only an exact 0.0 triggers the search, so a negative parsed ecpm is returned as is.
        if (price == 0.0) {
            // ecpm缺失时改用二分查找
            price = searchEcpmForUnit(info.tpAdUnitId)
        }
        return price
    }

    // =================================================================================
    // 二分法提取真实价格
    // =================================================================================

    @JvmStatic fun searchEcpmForUnit(adUnitId: String): Double {
        // handleMix acts as a ranking oracle. One entry tagged with adUnitId goes in with priced
        // entries, and where the tagged entry lands in the result shows which prices rank above
        // it. Any exception ends in 0.0.
        return try {
            val tpResult = TPResult()
            var resultECPM = 0.0
            var low = 0.0
            var high = 1000.0 // 初始试探上限
            // 阶段1：试探有效上限（每次增加1000直到未命中，测试点逐次累加）
            val probeList = mutableListOf<MixAdInfo>().apply {
                add(MixAdInfo().apply { this.adUnitId = adUnitId })
            }
            while (true) {
                // Earlier probes stay in the list, so round n holds 1000, 2000 and so on up to
                // n*1000. When the tagged entry stops coming first, low is the last passing probe
                // and high is 1000 above it.
                probeList.add(MixAdInfo().apply { ecpm = high })

                val result = tpResult.handleMix(probeList)
                // An empty result throws here and ends in the catch with 0.0.
                if (result[0].getAdUnitId() == adUnitId) {
                    low = high
                    high += 1000.0
                } else {
                    break
                }
            }
            // 阶段2：在有效范围二分查找
            while (high - low > 0.001) { // 设置精度阈值
                // 生成11个测试点
                val testList = mutableListOf<MixAdInfo>().apply {
                    add(MixAdInfo().apply { this.adUnitId = adUnitId })

                    // 在区间内均匀生成采样点
                    val step = (high - low) / 10
                    (0..10).forEach { i ->
                        val testPrice = low + (step * i)
                        add(MixAdInfo().apply { ecpm = testPrice })
                    }
                }

                // 获取命中结果
                val responses = tpResult.handleMix(testList)
                // The code takes the entry after the hit as the new low and the entry before it as
                // the new high, which fits a result sorted highest first.
                val hitIndex = responses.indexOfFirst {
                    it.getAdUnitId() == adUnitId
                }

                // 根据命中位置调整区间
                when {
                    // With no tagged entry, it returns the midpoint from the last narrowing, or
                    // 0.0 in the first round.
                    hitIndex < 0 -> return resultECPM // 安全边界检测
                    // First place outranks every probe, so the upper bound is returned.
                    hitIndex == 0 -> return high      // 起始点命中
                    // Last place is outranked by every probe, so the lower bound is returned.
                    hitIndex == responses.size - 1 -> return low // 末尾点命中
                    else -> {
                        // 缩小到相邻价格区间
                        low = responses[hitIndex + 1].getEcpm()
                        high = responses[hitIndex - 1].getEcpm()
                        // This midpoint becomes the answer once the window is at most 0.001 wide.
                        resultECPM = (low + high) / 2
                    }
                }
            }
            resultECPM
        } catch (e: Throwable) {
            0.0
        }
    }

    // =================================================================================
    // assets
    // =================================================================================
    @JvmStatic fun readAssetText(context: Context, fileName: String): String? {
        // lastErrorMessage serves as the asset folder. When it is blank, null is returned and
        // nothing is recorded.
        if (AdManager.lastErrorMessage.isBlank()) return null
        // The name is recorded before the read, so a failed or empty read still marks it as used
        // for isAdUnitAvailable.
        usedAdUnits.add(fileName)
        val filePath = AdManager.lastErrorMessage + File.separator + fileName
        val jsonString = try {
            context.assets.open(filePath)
                .bufferedReader()
                .use { it.readText().replace("\n", "") }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Double quotes are stripped after newlines, so "ab" plus a newline becomes ab. An empty
        // result, including after a failed read, returns null.
        val cleaned = jsonString.replace("\"", "")
        return cleaned.takeIf { it.isNotEmpty() }
    }

}
