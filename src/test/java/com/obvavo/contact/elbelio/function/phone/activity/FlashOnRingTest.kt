package com.obvavo.contact.elbelio.function.phone.activity

import android.content.Intent
import android.os.Looper
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import app.callback.FlashlightOrGrantGuideAction
import app.logging.KvStore
import app.ui.actions.ListDialogFragment
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig
import flashlight.PreviewManager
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
import phone.dialog.TimeRangePickerDialog
import java.time.Duration

/** Flash on ring: the settings' master switch decides whether a ringing call starts the flashlight. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FlashOnRingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun masterSwitchDecidesWhetherARingFlashes() {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        // a start equal to the end: the whole day
        KvStore.putString("QRoC4baYlK6jj4TMu", JsonUtils.gson().toJson(FlashlightConfig(timeStart = "00:00", timeEnd = "00:00")))
        val screen = Robolectric.buildActivity(FlashlightSettingActivity::class.java).setup().get()

        // what the switch applies once its rewarded ad has run
        FlashlightOrGrantGuideAction(0, screen, false).invoke()
        assertFalse(ringFlashes())
        FlashlightOrGrantGuideAction(0, screen, true).invoke()
        assertTrue(ringFlashes())
    }

    /** Phone settings' flashlight row opens the settings; there a touch on the flash count row and on a count in its chooser sets what a ring flashes. */
    @Test
    fun flashCountChosenOnTheScreenIsTheOneARingFlashes() {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        KvStore.putString("QRoC4baYlK6jj4TMu", JsonUtils.gson().toJson(FlashlightConfig(timeStart = "00:00", timeEnd = "00:00")))
        val settings = Robolectric.buildActivity(PhoneSettingActivity::class.java).setup().get()
        Touch.tap(settings.binding.actionItem)
        val toFlash = shadowOf(settings).nextStartedActivity
        assertEquals(FlashlightSettingActivity::class.java.name, toFlash.component!!.className)
        val screen = Robolectric.buildActivity(FlashlightSettingActivity::class.java, toFlash).setup().get()
        Touch.assertInWindow(screen.binding.titleText, screen.binding.fourthSection) // 'Try' and the flash count row

        Touch.tap(screen.binding.fourthSection)
        val chooser = screen.supportFragmentManager.findFragmentByTag("BottomSheetChooserDialog") as ListDialogFragment
        // the rows: keep flashing, once, twice, three times
        Touch.tap(chooser.binding.secondaryList.findViewHolderForAdapterPosition(2)!!.itemView)

        assertEquals("2", screen.binding.firstLabel.text.toString())
        assertTrue(ringFlashes())
        assertEquals(2, PreviewManager.getInstance().blinkCount)
    }

    /** The custom-time row opens the picker, its wheels side by side as the code pairs them; touches on wheel rows and on OK store the schedule. */
    @Test
    fun customTimeSetOnTheWheelsIsStored() {
        KvStore.putString("QRoC4baYlK6jj4TMu", JsonUtils.gson().toJson(FlashlightConfig(timeStart = "00:00", timeEnd = "00:00")))
        val screen = Robolectric.buildActivity(FlashlightSettingActivity::class.java).setup().get()
        Touch.tap(screen.binding.thirdSection)
        val picker = (ShadowDialog.getLatestDialog() as TimeRangePickerDialog).binding
        val wheels = listOf(picker.wheelThree, picker.wheelFour, picker.wheelOne, picker.wheelTwo) // start hour, minute, end hour, minute
        Touch.assertInWindow(*wheels.toTypedArray(), picker.labelOne, picker.labelTwo)
        assertEquals(wheels, wheels.sortedBy { IntArray(2).also(it::getLocationInWindow)[0] })
        assertEquals(listOf("Cancel", "OK"), listOf(picker.labelOne.text.toString(), picker.labelTwo.text.toString()))

        // a touch on a row below the middle turns the wheel to it: 02:01 to 01:02
        wheels.zip(listOf(2, 1, 1, 2)).forEach { (wheel, rows) -> Touch.tapAt(wheel, wheel.width / 2f, wheel.height / 2f + rows * wheel.itemHeight) }
        Touch.tap(picker.labelTwo)
        val stored = JsonUtils.gson().fromJson(KvStore.getString("QRoC4baYlK6jj4TMu", ""), FlashlightConfig::class.java)
        assertEquals(listOf(3, "02:01", "01:02"), listOf(stored.timeType, stored.timeStart, stored.timeEnd))
    }

    private fun ringFlashes(): Boolean {
        val preview = PreviewManager.getInstance()
        preview.job = null
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+16505550155"))
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (preview.job != null) break
            Thread.sleep(10)
        }
        val flashed = preview.job != null
        preview.job?.cancel()
        return flashed
    }
}
