package com.obvavo.contact.elbelio.function.phone.activity

import app.analytics.AccountManager
import app.api.ApiHolder
import com.google.gson.JsonObject
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.ServerSubmissions
import com.obvavo.contact.elbelio.Touch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import phone.dialog.CheckinSuccessFragment
import phone.dialog.ConfirmDialog
import phone.dialog.ServiceFragment

/**
 * Check-in by touch: each row opens the input dialog whose confirm fills it (phoneLayout's takes the e-mail,
 * emailLayout's the name the greeting uses), and submit sends both to the server and turns the check-in on;
 * the rows keep both values, the status read back as the next start reads it keeps the check-in on, and the dialog that opens fits the window and signs in by a touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class CheckInTest {
    @Test
    fun checkInIsCompletedByTouchesOnItsRows() {
        ServerSubmissions.await { AccountManager.loadStoredInfo() } // the start-up's guest registration
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        ServerSubmissions.await { AccountManager.statusData.value } // the status the screen shows first
        val rows = screen.binding
        Touch.assertInWindow(rows.phoneLayout, rows.emailLayout, rows.submitButton)

        enter(rows.phoneLayout, "ann@example.com")
        enter(rows.emailLayout, "Ann")
        assertEquals("ann@example.com", rows.phoneText.text.toString())
        assertEquals("Ann", rows.emailText.text.toString())

        Touch.tap(rows.submitButton)
        ServerSubmissions.await { AccountManager.checkInState.value?.takeIf { it } }
        // the server keeps both values and the check-in switch
        val kept = runBlocking { ApiHolder.userApi.getStatus(JsonObject()) }.data!!
        assertEquals(setOf("ann@example.com", "Ann"), setOf(kept.user_name, kept.contact_info))
        assertEquals(1, kept.enable_alarm)
        // the next start reads the status back from the server: the check-in stays on
        runBlocking { AccountManager.refreshStatus() }
        Touch.idle()
        assertEquals(true, AccountManager.checkInState.value)
        assertEquals(screen.getString(R.string.str_7f130a76), rows.submitButton.text.toString()) // "Checked in today"
        // the rows keep the values that were sent
        assertEquals("ann@example.com", rows.phoneText.text.toString())
        assertEquals("Ann", rows.emailText.text.toString())

        // check-in opens a dialog as wide as a phone's dialog, whose first control signs in and closes
        val offer = ShadowDialog.getLatestDialog() as ServiceFragment
        Touch.assertInWindow(offer.binding.firstText, offer.binding.secondText)
        assertTrue(offer.window!!.decorView.width in screen.window.decorView.width / 2..screen.window.decorView.width)
        assertEquals(listOf("Sign in", "Close"), listOf(offer.binding.firstText.text.toString(), offer.binding.secondText.text.toString()))
        Touch.tap(offer.binding.firstText)
        val done = ServerSubmissions.await { ShadowDialog.getLatestDialog() as? CheckinSuccessFragment }
        assertEquals(false, offer.isShowing)
        // the success dialog shows its edit and close words, and a touch on close closes it
        Touch.assertInWindow(done.binding.thirdText, done.binding.firstText)
        assertEquals(listOf("Edit", "Close"), listOf(done.binding.thirdText.text.toString(), done.binding.firstText.text.toString()))
        Touch.tap(done.binding.firstText)
        assertEquals(false, done.isShowing)
    }

    /** A touch on the row opens its input dialog; the text is typed and a touch on confirm closes it. */
    private fun enter(row: android.view.View, text: String) {
        Touch.tap(row)
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.binding.inputField.setText(text)
        Touch.tap(dialog.binding.subtitleText)
        assertEquals(false, dialog.isShowing)
    }
}
