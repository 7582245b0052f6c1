package com.obvavo.contact.elbelio.function.mine.activity

import app.analytics.AccountManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feedback written on the feedback page and submitted reaches the server, from the account the app registered. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class FeedbackSubmitTest {
    @Test
    fun submittedFeedbackReachesTheServer() {
        // The start-up chain registers the device; without a stored account the page asks for a login instead.
        val user = ServerSubmissions.await { AccountManager.loadStoredInfo() }
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        page.requireBinding().searchInput.setText("Spam calls ring through at night")
        page.requireBinding().titleText.performClick()

        val sent = ServerSubmissions.await {
            ServerSubmissions.to("app/submitFeedback").lastOrNull { it.get("content")?.asString == "Spam calls ring through at night" }
        }
        assertEquals(user.token, sent.get("_caller").asString)
    }
}
