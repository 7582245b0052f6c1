/*
 * Delegates to BillingManager.queryPurchases and returns its result.
 */
package app.callhelper

object RestoreVipResultCoroutine {
    suspend operator fun invoke() = BillingManager.queryPurchases()
}
