package app.callhelper

import android.os.Looper
import app.main.handlers.IdleTaskHandler
import app.subscribe.model.PeriodType
import app.subscribe.model.Plan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import java.time.Duration

/** The paywall through BillingManager over the Play Billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class BillingManagerTest {

    @Test
    fun paywallQueryAnswersUnpaid() {
        // The main screen's idle step connects the billing client.
        IdleTaskHandler(0).queueIdle()
        assertTrue(BillingManager.setupFinished)
        assertEquals(Pair(false, null), runBlocking { BillingManager.isVip() })
    }

    @Test
    fun purchaseFlowFromThePaywallEndsCancelled() {
        // Frames wait for the test's clock: the paywall's button pulses for as long as it shows.
        ShadowChoreographer.setPaused(true)
        val paywall = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        IdleTaskHandler(0).queueIdle()
        val codes = ArrayList<Int>()
        val listener = PurchaseCallback { code, _, _ -> codes.add(code) }
        BillingManager.purchaseListeners.add(listener)
        val plan = Plan(1, 1, null, "1.99", null, null, true, "vip_month", PeriodType.MONTH).apply {
            productDetails = ProductDetails("""{"productId":"vip_month","subscriptionOfferDetails":[{"offerToken":"offer"}]}""")
        }

        paywall.viewModel.purchase(paywall, plan)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BillingManager.purchaseListeners.remove(listener)

        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), codes)
        assertEquals(false, paywall.viewModel.purchaseFlag)
    }
}
