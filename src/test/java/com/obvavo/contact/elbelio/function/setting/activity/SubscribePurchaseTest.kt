package com.obvavo.contact.elbelio.function.setting.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.main.handlers.IdleTaskHandler
import app.subscribe.model.PeriodType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A subscription Play holds (set by this test on the billing stand-in) is found by the paywall's restore,
 * acknowledged, and its token sent to the server for verification; the server verifies nothing (code 1), and
 * the paywall ends its loading there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class SubscribePurchaseTest {
    @After
    fun unpaid() {
        BillingClient.setTestPurchases(null)
    }

    @Test
    fun serversMonthlyPlanFillsTheMonthlySlot() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        IdleTaskHandler(0).queueIdle() // billing connected and online: the paywall loads the server's plans
        ShadowChoreographer.setPaused(true)
        val paywall = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()

        ServerSubmissions.await { paywall.binding.firstIncluded.messageText.text.takeIf { it.isNotEmpty() } }
        assertEquals(PeriodType.MONTH, paywall.requireViewModel().plans.single { it.productId == "vip_month" }.periodType)
        assertTrue(paywall.binding.firstIncluded.messageText.text.endsWith("4.99"))
        assertTrue(paywall.binding.secondIncluded.messageText.text.endsWith("29.99"))
    }

    @Test
    fun restoredPurchaseIsAcknowledgedAndSentForVerification() {
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"elbelio_vip_year","purchaseToken":"order-token-7","purchaseState":1,"acknowledged":false}""", "")))
        IdleTaskHandler(0).queueIdle() // the main screen's idle task connects billing
        // Frames only as the clock is moved: the promo banner's pulse (remote A/B switch) repeats for as long
        // as the page is open, so frames that move the clock themselves would never let the looper go idle.
        ShadowChoreographer.setPaused(true)
        val paywall = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()

        paywall.subtitleView!!.performClick() // "restore"

        val order = ServerSubmissions.await { ServerSubmissions.to("pay/verifyOrder").lastOrNull() }
        assertEquals("order-token-7", order.get("receipt_data").asString)
        assertEquals("elbelio_vip_year", order.get("item_id").asString)
        // acknowledged (only then is the order sent); code 1 ends the loading and nothing more happens
        assertEquals(true, paywall.requireViewModel().purchaseFlag)
        ServerSubmissions.await { paywall.requireViewModel().loadingLiveData.value?.not() }
    }
}
