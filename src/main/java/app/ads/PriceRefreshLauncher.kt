/*
 * Rebids for the first high-priority platform, but only when it is enabled, returning the result
 * of manager.requestBid.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 重新竞价：取平均价格与该平台历史最高价（缺省 0.01）中的较大者，再 × 1.1 作为本次出价。
 */
internal class PriceRefreshLauncher(private val manager: StrategyManager) {

    /**
     * 在 [scope] 中异步执行重新竞价；选出的平台不存在或未启用时结果为 null。
     */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { this@PriceRefreshLauncher.run(this).await() }

    suspend fun run(scope: CoroutineScope) = scope.async {
        val info = manager.highPriority.firstOrNull() ?: return@async null
        if (!info.enabled) return@async null
        val average = manager.averagePrice()
        val table = MetricStore.get(info.key)
        // With an average of 0.5 and no MetricStore entry, this is max(0.01, 0.5) × 1.1 = 0.55.
        val d = maxOf(table?.findHighestReliablePrice() ?: 0.01, average) * 1.1
        manager.requestBid(info, d)
    }
}
