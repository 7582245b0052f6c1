/*
 * Backs the subscription screen. It builds plans from server purchase packages, checks them
 * against Play product details, and exposes loading, result and footer state as LiveData.
 * wrapProductInfo feeds updatePlans, which maps packages to Plan objects, queries BillingManager
 * on the IO dispatcher and then clears loading. subscribe launches the Play purchase for the
 * chosen or recommended plan. onPurchase turns a successful purchase's product id and token into a
 * receipt payload for checkBillOrder. Many public members are aliases for the same underlying
 * objects, so writing through one name is visible through all the others.
 */
package app.subscribe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import viewmodel.BaseViewModel
import app.callhelper.BillingManager
import app.callhelper.PurchasesEntity
import app.pricing.util.PhoneBgResponse
import app.pricing.util.PurchasePackage
import picker.dialog.ViewModelLambda
import app.network.model.RewardResponse
import app.subscribe.model.MenuItem
import app.subscribe.model.PeriodType
import app.subscribe.model.Plan
import app.util.StringUtils
import com.obvavo.contact.elbelio.R
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscribeViewModel : BaseViewModel() {

    /**
     * Refilled on each non-empty updatePlans call; subscribe picks its default plan from here.
     */
    val plans = ArrayList<Plan>()
    val menuItems = ArrayList<MenuItem>()

    var subscribed: Boolean? = null
    /**
     * Starts as null, meaning no loading state yet; setLoading writes it and vipStatus returns
     * this same object.
     */
    val loading = MutableLiveData<Boolean?>(null)
    val submitting = MutableLiveData<Boolean?>(false)
    /**
     * billingEvent and rewardResult refer to this same instance, so a failure map posted by
     * receiveReward reaches all three names.
     */
    val resultLiveData = MutableLiveData<Map<String, Any?>>()

    // The screens and flows read the state above under these names.
    val icons: ArrayList<MenuItem> get() = buildMenuItems()
    /**
     * Each read of icons or items calls buildMenuItems, which clears and refills the shared
     * menuItems list, so every caller holds the same list instance.
     */
    val items: ArrayList<MenuItem> get() = buildMenuItems()
    val vipStatus: MutableLiveData<Boolean?> get() = loading
    val billingEvent: MutableLiveData<Map<String, Any?>> get() = resultLiveData
    /**
     * Initialised once to the same object as resultLiveData and exposed to Java as a plain field.
     */
    @JvmField val rewardResult: MutableLiveData<Map<String, Any?>> = resultLiveData

    /** True when Play holds a subscription the account does not have yet (getPayInfo); shows the footer. */
    val subscribeLiveData = MutableLiveData<Boolean>()
    val uiState: MutableLiveData<Boolean> get() = subscribeLiveData

    /** The plans after each pay-info load. */
    val plansLiveData = MutableLiveData<List<Plan>>()

    /** Whether the last purchase result was a processed purchase (null before any). */
    var purchaseFlag: Boolean? = null

    suspend fun loadPayInfo() = getPayInfo()

    suspend fun wrapProductInfo(data: PhoneBgResponse<PurchasePackage>?) {
        updatePlans(data?.list)
        plansLiveData.value = plans
    }

    suspend fun submitReceipt(payload: JsonObject) = checkBillOrder(payload)

    fun recordPurchase(billingResult: Int, purchase: PurchasesEntity?) = onPurchase(billingResult, purchase)

    /**
     * recordPurchase and processPurchase both go straight to onPurchase with the same arguments.
     */
    fun processPurchase(billingResult: Int, purchase: PurchasesEntity?) = onPurchase(billingResult, purchase)

    /**
     * removeAd defaults to false; a null plan makes subscribe fall back to the first recommended
     * plan.
     */
    fun purchase(activity: FragmentActivity, removeAd: Boolean = false, plan: Plan? = null) =
        subscribe(activity, removeAd, plan)

    fun purchase(activity: FragmentActivity, plan: Plan) = subscribe(activity, false, plan)

    fun dismissLoading() = hideLoading()

    /** Claims the reward for marking numbers ("free" promo). */
    fun fetchActivityInfo() {
        // Runs in viewModelScope, so the reward flow is cancelled when the ViewModel is cleared.
        viewModelScope.launch { receiveReward() }
    }

    /** Restore found no subscription: the loading state ends. */
    fun queryPurchases() = setLoading(false)

    fun resetVipState(reward: RewardResponse) {
        // Passes 1, this ViewModel and the reward to ViewModelLambda and invokes it at once.
        ViewModelLambda(1, this, reward).invoke()
    }


    suspend fun updatePlans(productList: List<PurchasePackage>?) {
        // A null or empty list leaves any earlier plans in place, ends loading and logs
        // "server_empty".
        if (productList.isNullOrEmpty()) {
            setLoading(false)
            AnalyticsLogger.logEvent("subscribe_fail_count", "server_empty")
            return
        }
        // Clearing first keeps repeated loads from duplicating plans.
        plans.clear()
        plans.addAll(productList.map { item ->
            Plan(
                id = item.idx ?: 0,
                type = item.scene ?: 1,
                originalPrice = item.originalPrice,
                price = item.finalPrice,
                discountPercent = item.discount,
                discountText = item.discount.suffix("% OFF"),
                recommend = (item.recommend == 1),
                productId = item.itemId,
                periodType = when (item.period) {
                    // For example, period 3 gives MONTH and 2 gives WEEK; any other value, null
                    // included, gives YEAR.
                    3 -> PeriodType.MONTH
                    2 -> PeriodType.WEEK
                    else -> PeriodType.YEAR
                }
            )
        })
        plans.joinToString(",") { it.toString() }
        // 查询gp的商品信息
        val detailList = withContext(Dispatchers.IO) {
            // Suspends on the IO dispatcher for the Play query, then resumes on the caller's
            // context.
            BillingManager.queryProductDetails(plans)
        }
        plans.joinToString(",") { it.toString() }
        // Both this branch and the normal end clear loading; the only difference is the
        // "query_gp_empty" event. plans stays filled either way.
        if (detailList.isNullOrEmpty()) {
            //查询gp商品信息为空
            AnalyticsLogger.logEvent("subscribe_fail_count", "query_gp_empty")
            setLoading(false)
            return
        }
        setLoading(false)
    }

    fun subscribe(activity: FragmentActivity, removeAd: Boolean = false, theSelectedPlan: Plan? = null) {
        // The explicit plan wins, then the first plan with recommend true; with neither, nothing
        // is logged or launched.
        val item = theSelectedPlan ?: plans.firstOrNull { it.recommend } ?: return
        // The label is "yearly" only for YEAR; WEEK and MONTH both log "monthly".
        AnalyticsLogger.logEvent(if (removeAd) "removead_guide_submit_click" else "subscribe_submit_click", if (item.periodType == PeriodType.YEAR) "yearly" else "monthly")
        BillingManager.launchPurchase(activity = activity, purchasePackage = item.productDetails)
    }

    private fun updateSubscribeMsg(messageId: String?, message: String?) {
        // item_id carries the product id, and receipt_data carries the purchase token from
        // onPurchase.
        val payload = JsonObject().apply {
            addProperty("item_id", messageId)
            addProperty("receipt_data", message)
            addProperty("package_name", Utils.getApp().packageName)
        }

        val scoped = viewModelScope
        // Launched so that onPurchase returns without waiting for the receipt upload.
        scoped.launch {
            submitReceipt(payload)
        }
    }

    /**
     * Only the call-screening entry is flagged true; the list is rebuilt from scratch on every
     * call.
     */
    fun buildMenuItems(): ArrayList<MenuItem> {
        menuItems.clear()
        menuItems.add(MenuItem(R.string.option_call_screening, true))
        menuItems.add(MenuItem(R.string.option_ai_filter, false))
        menuItems.add(MenuItem(R.string.option_spam_alerts, false))
        menuItems.add(MenuItem(R.string.option_post_call, false))
        menuItems.add(MenuItem(R.string.option_no_ads, false))
        menuItems.add(MenuItem(R.string.option_priority, false))
        return menuItems
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun onPurchase(billingResult: Int, purchase: PurchasesEntity?) {
        purchase?.toString()
        // Only an OK result with a non-null purchase uploads a receipt; every other response code
        // is ignored here.
        if (billingResult == BillingClient.BillingResponseCode.OK && purchase != null) {
            updateSubscribeMsg(purchase.productId, purchase.purchaseToken)
        }
    }
}

/** The text with the suffix appended; null when there is no text. */
private fun String?.suffix(suffix: String): String? = if (isNullOrEmpty()) null else this + suffix
