/*
 * A single shared object wraps one lazily built Play Billing client and sends every purchase
 * outcome to the registered PurchaseCallback listeners. As the client's BillingClientStateListener
 * it records the setup result in setupFinished, connected and setupLiveData, and the subscription
 * queries refuse to run until setup has finished and the client is ready. launchPurchase opens the
 * Play screen, and Play later reports the outcome through onPurchasesUpdated. startPurchaseFlow
 * restores an existing subscription through the same listener codes: 0 with a purchase, -100 when
 * no usable purchase is found, or Play's error code. queryProductDetails fills the given Plan
 * objects with store details and a display price.
 */
package app.callhelper

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obvavo.contact.elbelio.MyApp
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.InstallTimeHelper
import app.subscribe.model.Plan

object BillingManager : BillingClientStateListener {
    /**
     * Every purchase outcome is sent to each listener in this list; the copy-on-write list lets a
     * callback add or remove listeners while forEach is running without a
     * ConcurrentModificationException.
     */
    val purchaseListeners = CopyOnWriteArrayList<PurchaseCallback>()
    /**
     * Gets true once setup has finished, whether or not it succeeded; connected holds success, and
     * setupFinished gates queryActiveSubscriptions.
     */
    val setupLiveData = MutableLiveData<Boolean>()
    var setupFinished = false
    @JvmField var retryCount = 0
    /**
     * Built once, on first access, from the application context; Play's purchase updates are
     * routed to onPurchasesUpdated, so results of launchPurchase arrive there.
     */
    private val billingClientLazy: Lazy<BillingClient?> = lazy {
        BillingClient.newBuilder(MyApp.instance)
            .setListener { billingResult, list -> onPurchasesUpdated(billingResult, list) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    fun getBillingClient(): BillingClient? {
        return billingClientLazy.value
    }

    /** True while the client is set up; IdleTaskHandler starts the connection again while it is false. */
    @JvmField var connected = false

    /** Play Billing's BillingResponseCode.ITEM_UNAVAILABLE. */
    private const val ITEM_UNAVAILABLE = 4

    @JvmStatic
    fun getClient(): BillingClient? = getBillingClient()

    fun client(): BillingClient? = getBillingClient()

    /**
     * Only connected is cleared; setupFinished stays true, so queryActiveSubscriptions relies on
     * client.isReady to notice the lost connection.
     */
    override fun onBillingServiceDisconnected() {
        connected = false
    }

    /** Whether Play reports an active subscription, with the purchases (see queryActiveSubscriptions). */
    suspend fun isVip(): Pair<Boolean, List<Purchase>?> = queryActiveSubscriptions()

    /** Restores an earlier subscription; itemsReady gets 1 before the query and 2 when nothing is found. */
    suspend fun connect(activity: Context, itemsReady: (Int) -> Any?) = startPurchaseFlow(activity) { itemsReady(it) }

    /** Acknowledges the purchase if needed; true when it is (now) acknowledged. */
    suspend fun isConsumer(purchase: Purchase): Boolean = PurchaseAcknowledgeTask(purchase).run()

    /**
     * Opens the Play purchase screen for the plan's product with its first offer. Without product
     * details (Play did not know the product) the purchase fails at once as ITEM_UNAVAILABLE.
     */
    fun launchPurchase(activity: Activity, purchasePackage: ProductDetails?) {
        val client = getBillingClient()
        // Only the first subscription offer is used; a product with no subscription offers yields
        // a null token and takes the failure path below.
        val offerToken = purchasePackage?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (client == null || purchasePackage == null || offerToken == null) {
            // The failure is reported through the same callback path as a Play error, so listeners
            // see code 4 with no purchase.
            onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(ITEM_UNAVAILABLE)
                    .setDebugMessage("no_product_details").build(), null
            )
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(purchasePackage)
            .setOfferToken(offerToken)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        // The outcome comes later, through the client's purchase listener into onPurchasesUpdated.
        client.launchBillingFlow(activity, flowParams)
    }

    /**
     * Takes the first purchase that is not PENDING, with its first product id and its token;
     * success needs both to be non-empty. For example, [pending A, purchased B with product "p"
     * and token "t"] gives success with "p", "t" and B, while a null or all-pending list gives
     * false with empty strings.
     */
    fun findActivePurchase(purchases: List<Purchase>?): PurchaseResult {
        val activePurchase =
            purchases?.find { it.purchaseState != Purchase.PurchaseState.PENDING }
        val productId = activePurchase?.products?.firstOrNull()

        val token = activePurchase?.purchaseToken

        val isValid = activePurchase != null &&
            !productId.isNullOrEmpty() &&
            !token.isNullOrEmpty()

        return PurchaseResult(isValid, productId ?: "", token ?: "", activePurchase)
    }

    /**
     * Listeners get Play's code when the result is an error or the list is null, 0 with a
     * PurchasesEntity for a usable purchase, and -100 when Play answered OK but the list held
     * nothing usable, such as an empty or all-pending list.
     */
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val responseCode = result.responseCode
        if (responseCode != 0 || purchases == null) {
            purchaseListeners.forEach { callback ->
                callback.onPurchaseResult(result.responseCode, null, null)
            }
            // Both branches log the same event, with the code and debug message in the value.
            when (result.responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    AnalyticsLogger.logEvent("subscribe_fail_count", "pay_error_${responseCode}_${result.debugMessage}")
                }

                else -> {
                    AnalyticsLogger.logEvent("subscribe_fail_count", "pay_error_${responseCode}_${result.debugMessage}")
                }
            }
        } else {
            val purchaseResult = findActivePurchase(purchases)
            if (purchaseResult.success) {
                val purchasesEntity = PurchasesEntity(purchaseResult.productId, purchaseResult.purchaseToken)
                purchaseListeners.forEach { callback ->
                    callback.onPurchaseResult(0, purchasesEntity, purchaseResult)
                }
            } else {
                purchaseListeners.forEach { callback ->
                    callback.onPurchaseResult(
                        -100,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread. The value is true even when setup failed, so
     * observers learn only that setup ended.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        setupLiveData.setValue(true)
        setupFinished = true
        val responseCode = result.responseCode
        connected = responseCode == BillingClient.BillingResponseCode.OK
        if (responseCode != 0) {
            val message = "billing_client_setup_fail_$responseCode" + "_" + result.debugMessage
            // A failure while logging is caught, so it never propagates out of the setup callback.
            try {
                InstallTimeHelper.logEvent(MyApp.instance, message, null)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * Gives (true, purchases) only when the client is ready, setup has finished, the query returns
     * OK and the list is non-empty. The list is returned as Play sent it, pending purchases
     * included; findActivePurchase skips those later.
     */
    suspend fun queryActiveSubscriptions(): Pair<Boolean, List<Purchase>?> {
        if (getBillingClient() == null) {
            return Pair(false, null)
        }
        val client = getBillingClient()
        if (client == null || !client.isReady || !setupFinished) {
            return Pair(false, null)
        }

        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val purchasesResult = withContext(Dispatchers.IO) {
            getBillingClient()?.queryPurchasesAsync(queryParams)
        }

        if (purchasesResult != null) {
            val billingResult = purchasesResult.billingResult
            if (billingResult != null) {
                if (billingResult.responseCode != 0) {
                    return Pair(false, null)
                }
                val filteredPurchases = ArrayList(purchasesResult.purchasesList.map { it })
                return if (filteredPurchases.isEmpty()) Pair(false, null) else Pair(true, purchasesResult.purchasesList)
            }
        }
        return Pair(false, null)
    }

    /**
     * Acknowledges the purchase's token and gives true only on an OK response; false at once when
     * the client is missing or not ready.
     */
    suspend fun verifyPurchase(purchase: Purchase): Boolean {
        val client = getBillingClient()
        if (client == null || !client.isReady) {
            return false
        }
        return withContext(Dispatchers.Default) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            getBillingClient()?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    /**
     * itemsReady gets 1 before the query and 2 when there is no subscription or no usable
     * purchase. On success it is not called again, and listeners get code 0 instead. Listener
     * calls are launched on the app scope and are not awaited, so they may run after this function
     * returns.
     */
    suspend fun startPurchaseFlow(activity: Context, itemsReady: (Int) -> Unit) {
        itemsReady(1)
        val (isEffectOk, purchases) = withContext(Dispatchers.IO) { queryActiveSubscriptions() }
        if (isEffectOk == true) {
            val result = findActivePurchase(purchases?.let { ArrayList(it) })
            if (result.success) {
                MyApp.instance.appScope.launch {
                    val purchasesEntity = PurchasesEntity(result.productId, result.purchaseToken)
                    purchaseListeners.forEach { callback ->
                        callback.onPurchaseResult(0, purchasesEntity, result)
                    }
                }
            } else {
                itemsReady(2)
                MyApp.instance.appScope.launch {
                    purchaseListeners.forEach { callback ->
                        callback.onPurchaseResult(-100, null, null)
                    }
                }
            }
        } else {
            itemsReady(2)
        }
    }

    /**
     * Requests details for each Plan's productId as a subscription product and returns the same
     * list, with matching Plans updated in place. Null is returned for an empty input or when Play
     * reports an error. If the client is missing, detailsResult is null, nothing is updated and
     * the items come back unchanged rather than null.
     */
    suspend fun queryProductDetails(items: ArrayList<Plan>): List<Plan>? {
        val productIds = items.map { it.productId.toString() }
            .toList()
        val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        items.map { it.toString() }.toList().toString()
        productList.toString()
        // An empty input returns null without calling Play.
        if (productList.isEmpty()) {
            return null
        }

        val productParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val detailsResult = withContext(Dispatchers.IO) {
            getBillingClient()?.queryProductDetails(productParams)
        }
        val billingResult2 = detailsResult?.billingResult
        // Only an explicit non-OK result counts as failure; a null result skips this and falls
        // through to return the untouched items.
        if (billingResult2 != null && billingResult2.responseCode != 0) {
            val str = "pay_query_product_details_fail_" +
                "${billingResult2.responseCode}_${billingResult2.debugMessage}"
            try {
                InstallTimeHelper.logEvent(MyApp.instance, str, null)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            return null
        }
        val productDetailsList = detailsResult?.productDetailsList
        productDetailsList?.forEach {
            it.toString()
            it.subscriptionOfferDetails?.forEach { offer ->
                offer.offerToken
                offer.pricingPhases.pricingPhaseList.forEach { phase ->
                    phase.billingPeriod
                }
            }
        }
        if (detailsResult != null) {
            for (details in detailsResult.productDetailsList!!) {
                val productId = details.productId
                items.map { it.productId }.joinToString(",")
                // Matching is by productId. When two Plans share an id only the first gets the
                // details, and Plans that Play did not return keep their earlier values.
                items.find { it.productId == productId }?.let { item ->
                    item.productDetails = details
                    // This is the price of the first pricing phase of the first offer; for an
                    // offer that begins with a trial or intro phase, it is that phase's price
                    // rather than the recurring one.
                    item.formattedPrice = details.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                }
            }
        }
        return items
    }

    /** The subscriptions currently held (the restore and purchase-check jobs' name). */
    suspend fun queryPurchases(): Pair<Boolean, List<Purchase>?> = queryActiveSubscriptions()

    /** Fills in the store details of [items] (the product-query job's name); null on failure. */
    suspend fun queryProducts(items: ArrayList<Plan>?): List<Plan>? = queryProductDetails(items ?: ArrayList())

}
