package com.obvavo.contact.elbelio.function.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.analytics.AccountManager
import app.api.ApiHolder
import app.block.LoginServerCoroutine
import app.mine.tasks.EditCardViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.JsonObject
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The card: signed in from the Mine card's avatar, edited on the edit page it then opens, kept by the server, shown again on the next visit; the
 * Mine page scrolls to its phone settings row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi",
    shadows = [EditCardTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stored account outlives a case: the card case starts signed out
class EditCardTest {

    @Test
    fun cardEditedIsKeptByTheServerAndShownAgain() {
        // The start-up's guest registration first.
        waitFor { AccountManager.loadStoredInfo() != null }

        // Signed out, the Mine card's avatar starts the Google sign-in; a cancelled page leaves the user signed out.
        val mine = Robolectric.buildActivity(MineCardInfoActivity::class.java).setup().get()
        answerSignIn(mine, Activity.RESULT_CANCELED, null)
        assertEquals("Sign-in failed. Please try again.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(AccountManager.isTypeThree())
        // The page answers with an account: its id token logs in through the server.
        answerSignIn(mine, Activity.RESULT_OK, Intent().putExtra("idToken", "card-owner"))
        waitFor { AccountManager.isTypeThree() }

        // Signed in, the avatar opens the edit page.
        Touch.tap(mine.binding.stats.avatarImage)
        val toEdit = shadowOf(mine).nextStartedActivity
        assertEquals(EditCardInfoActivity::class.java.name, toEdit.component!!.className)

        // Further down the page, reached by swiping it up, the phone settings row opens phone settings.
        val phoneSettings = mine.binding.label13
        for (i in 0 until 5) if (!Touch.inWindow(phoneSettings)) swipeUp(mine.window.decorView)
        Touch.assertInWindow(phoneSettings)
        Touch.tap(phoneSettings)
        assertEquals(PhoneSettingActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        val edit = Robolectric.buildActivity(EditCardInfoActivity::class.java, toEdit).setup().get()
        edit.binding.apply {
            // Each field's title names what the editor stores in it.
            val fields = listOf(emailInput, addressInput, phoneInput, nameInput, noteInput)
            Touch.assertInWindow(avatarImage, *fields.map { it.binding.hintText }.toTypedArray())
            assertEquals(listOf("Family name", "Given name", "E-mail", "Address", "Phone number"),
                fields.map { it.binding.hintText.text.toString() })
            emailInput.setContent("Lee")            // family name
            addressInput.setContent("Ann")          // given name
            phoneInput.setContent("ann@example.com") // e-mail
            nameInput.setContent("1 Main St")       // address
            noteInput.setContent("2025550188")      // phone
            saveButton.performClick()
        }
        val model = edit.viewModel as EditCardViewModel
        waitFor { model.updating.value == false }

        // The server keeps the card.
        val kept = runBlocking { ApiHolder.userApi.getUserInfo(JsonObject()) }.data!!
        assertEquals(listOf("Lee", "Ann", "ann@example.com", "1 Main St", "2025550188"),
            listOf(kept.familyName, kept.givenName, kept.email, kept.address, kept.telNo))

        // The next visit to the edit page shows the saved card.
        waitFor { AccountManager.loadStoredInfo()?.familyName == "Lee" }
        val again = Robolectric.buildActivity(EditCardInfoActivity::class.java, toEdit).setup().get()
        again.binding.apply {
            assertEquals(listOf("Lee", "Ann", "ann@example.com", "1 Main St", "2025550188"),
                listOf(emailInput, addressInput, phoneInput, nameInput, noteInput).map { it.content })
        }
        assertTrue(AccountManager.isTypeThree())
    }

    @Test
    fun tokenSignInIsNotReportedAsFailed() {
        waitFor { AccountManager.loadStoredInfo() != null }
        val mine = Robolectric.buildActivity(MineCardInfoActivity::class.java).setup().get()
        // The sign-in page's token, which the server accepts, logs in as the page's answer does.
        runBlocking { LoginServerCoroutine("card-owner", mine.viewModel).run() }
        assertEquals(false, mine.viewModel.loginFailed.value)
    }

    /** A touch on the avatar launches the sign-in page (Play services answer through [PlayServicesPresent]), which answers with [data]. */
    private fun answerSignIn(mine: MineCardInfoActivity, resultCode: Int, data: Intent?) {
        Touch.tap(mine.binding.stats.avatarImage)
        var page: Intent? = null
        waitFor { shadowOf(mine).nextStartedActivityForResult?.intent?.also { page = it } != null }
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", page!!.action)
        shadowOf(mine).receiveResult(page, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500) // the avatar takes a touch again 500 ms (by the wall clock) after the last
    }

    /** The device's Play services, present and up to date. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = 0
    }

    /** A finger drags the window's content up by half its height, then rests before lifting (no fling). */
    private fun swipeUp(root: View) {
        val x = root.width / 2f
        val from = root.height * 0.75f
        val to = root.height * 0.25f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30L, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, to, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, to, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (the app's requests and saves run on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
