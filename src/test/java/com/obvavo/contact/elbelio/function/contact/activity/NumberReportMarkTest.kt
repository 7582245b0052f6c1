package com.obvavo.contact.elbelio.function.contact.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ads.dialog.AdPromptDialog
import app.analytics.RemarkRepository
import app.contact.detail.NumberMarkPostCoroutine
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import dialog.PopupDialog
import kotlinx.coroutines.runBlocking
import np.NPFog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A report tag chosen on the report screen reaches the server when the screen closes, and the number query (its country
 * row opens the country list) shows it; a tag chosen in the report button's dialog reaches the server when its button
 * is tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class NumberReportMarkTest {
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tagChosenOnTheReportScreenIsCountedByTheNumberQuery() {
        val app = RuntimeEnvironment.getApplication()
        // Someone has reported the number as type 2 ("Fraud" in the server's mark types).
        runBlocking { NumberMarkPostCoroutine(arrayListOf(2), "+12025550177").invokeSuspend() }
        KvStore.putString("mark_status_data", "")

        // Opened as the after-call screen opens it (Launcher.start: number and name).
        val intent = Intent(app, NumberReportDetailActivity::class.java)
            .putExtra("s6lyUVImZ9", "+12025550177").putExtra("Fdj8UxH3bi", "Caller")
        val report = Robolectric.buildActivity(NumberReportDetailActivity::class.java, intent).setup().get()
        val rows = report.binding.rvReport
        waitFor("the number's report tags") { rows.childCount == 1 }
        Touch.tap(rows.getChildAt(0))
        report.finish()
        waitFor("the mark to be posted") { KvStore.getStringOrEmpty("mark_status_data").isNotEmpty() }

        // The number query, with the SIM's country code.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("us")
        val query = Robolectric.buildActivity(SearchNumberInfoActivity::class.java).setup().get()
        Touch.assertInWindow(query.binding.rowOne, query.binding.labelFour)
        Touch.tap(query.binding.rowOne)
        val countries = ShadowDialog.getLatestDialog() as PopupDialog
        assertTrue(countries.isShowing)
        countries.dismiss()
        query.binding.inputField.setText("2025550177")
        Touch.tap(query.binding.labelFour)
        waitFor("the number's summary") { query.binding.labelTwo.text.isNotEmpty() }
        assertEquals("2025550177", query.binding.labelTwo.text.toString())
        // The summary: the number's one tag, type 2 reported twice, as its line in the view.
        assertEquals(listOf("Fraud" to 2), query.viewModel.stateLiveData.value!!.data!!.items.map { it.name to it.count })
        assertEquals(query.getString(NPFog.d(2147300087), "2", "Fraud"), query.binding.labelThree.text.toString())
    }

    @Test
    fun tagChosenFromTheReportButtonReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // The mark types the dialog offers, as the app's start syncs them from the server.
        runBlocking { RemarkRepository.syncMarks() }
        val intent = Intent(app, NumberReportDetailActivity::class.java).putExtra("s6lyUVImZ9", "+12025550188")
        val report = Robolectric.buildActivity(NumberReportDetailActivity::class.java, intent).setup().get()

        assertEquals("Report", report.binding.btnReport.text.toString())
        Touch.tap(report.binding.btnReport)
        val dialog = ShadowDialog.getLatestDialog() as AdPromptDialog
        assertTrue(dialog.isShowing)
        val tags = (dialog.binding.contentContainer.getChildAt(0) as ViewGroup).children.filterIsInstance<RecyclerView>().single()
        waitFor("the report tags") { tags.childCount == 5 }
        val chip = tags.children.single { row -> (row as ViewGroup).children.any { it is TextView && it.text == "Telemarketing" } }
        Touch.assertInWindow(chip, dialog.binding.secondaryButton)
        Touch.tap(chip)
        Touch.tap(dialog.binding.secondaryButton)

        val mark = ServerSubmissions.await {
            ServerSubmissions.to("contact/tellMark").lastOrNull { it.getAsJsonArray("mark_tels")[0].asJsonObject.get("tel_no").asString == "2025550188" }
        }
        assertEquals(3, mark.get("mark_type").asInt)
    }
}
