package com.obvavo.contact.elbelio.function.phone.activity

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import android.widget.CompoundButton
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import app.helpers2.IncomingCallWindow
import app.logging.KvStore
import app.ui.actions.DialConfirmationDialog
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig
import json.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import phone.dialog.TtsTryDialog
import java.time.Duration

/** Spoken caller: the settings' master switch decides whether a ringing stranger is announced. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class SpokenCallerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun masterSwitchDecidesWhetherARingIsAnnounced() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE)
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        ShadowSettings.setCanDrawOverlays(true)
        // a start equal to the end: the whole day
        KvStore.putString("t8uTHHmJR0p0UrBk44W", JsonUtils.gson().toJson(TTSConfig(timeStart = "00:00", timeEnd = "00:00")))
        val screen = Robolectric.buildActivity(TTSSettingActivity::class.java).setup().get()

        tap(screen.binding.lockSwitch, false)
        assertFalse(ringIsAnnounced("+16505550166"))
        tap(screen.binding.lockSwitch, true)
        assertTrue(ringIsAnnounced("+16505550177"))
    }

    @Test
    fun masterSwitchShowsOffWithoutCallLogAccess() {
        // Turned on earlier; the call-log and phone permissions were taken back since.
        KvStore.putBoolean("meGcxBPqcnV5IMIk", true)
        val screen = Robolectric.buildActivity(TTSSettingActivity::class.java).setup().get()
        assertFalse(screen.binding.lockSwitch.isChecked)
    }

    @Test
    fun tryDialogSpeaksItsSampleLine() {
        val screen = Robolectric.buildActivity(TTSSettingActivity::class.java).setup().get()

        screen.binding.versionText.performClick() // "try"

        val sample = (ShadowDialog.getLatestDialog() as TtsTryDialog).binding.titleText.text.toString()
        assertTrue(sample.isNotBlank())
        for (i in 0 until 100) {
            if (TtsManager.tts?.let { shadowOf(it).lastSpokenText } == sample) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(sample, shadowOf(TtsManager.tts).lastSpokenText)
    }

    /** The call confirmation frees the engine when it closes; the try dialog opened afterwards still speaks, through a live engine. */
    @Test
    fun tryDialogSpeaksAgainAfterTheCallConfirmationClosed() {
        val screen = Robolectric.buildActivity(TTSSettingActivity::class.java).setup().get()
        val confirm = DialConfirmationDialog(screen, "5550148", null).apply { show() }
        waitUntil { confirm.binding.actionText.length() > 0 } // its number, looked up on a thread of its own
        confirm.dismiss()
        waitUntil { TtsManager.tts?.let { shadowOf(it).isShutdown } != false }

        screen.binding.versionText.performClick() // "try"
        val sample = (ShadowDialog.getLatestDialog() as TtsTryDialog).binding.titleText.text.toString()
        shadowOf(TtsManager.tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine reports ready, as on a device
        waitUntil { shadowOf(TtsManager.tts).lastSpokenText == sample }
        assertFalse(shadowOf(TtsManager.tts).isShutdown)
        assertEquals(sample, shadowOf(TtsManager.tts).lastSpokenText)
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun tap(switch: CompoundButton, on: Boolean) {
        switch.isPressed = true
        switch.isChecked = on
        switch.isPressed = false
    }

    private fun ringIsAnnounced(number: String): Boolean {
        SpamAlertNotifier.alerted = false
        SpamAlertNotifier.lastNumber = ""
        IncomingCallWindow.overlayShown = false
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (SpamAlertNotifier.alerted) break
            Thread.sleep(10)
        }
        return SpamAlertNotifier.alerted
    }
}
