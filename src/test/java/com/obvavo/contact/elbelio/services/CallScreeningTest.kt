package com.obvavo.contact.elbelio.services

import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.CallScreeningService
import app.analytics.CountryCodes
import app.block2.BlockFragment
import app.block.UpdateBlockState
import app.block.vm.BlockItemSelection
import app.block.vm.BlockUriViewModel
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CallDetailsBuilder
import java.time.Duration

/** The call-screening role: incoming calls are rejected or let through by the block centre's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class CallScreeningTest {

    @Test
    fun blacklistedNumberIsRejectedAndPlainNumberAllowed() {
        // blocked the way the block actions do it (MainViewModel's UpdateBlockState)
        runBlocking { UpdateBlockState.UpdateBlockStateInner(arrayListOf("+16505550111"), 1)() }

        val blocked = screen("+16505550111")
        assertTrue(blocked.disallowCall)
        assertTrue(blocked.rejectCall)
        val plain = screen("+16505550122")
        assertFalse(plain.disallowCall)
        assertFalse(plain.rejectCall)
    }

    @Test
    fun foreignNumberIsRejectedOnlyWhileForeignBlockingIsOn() {
        // the country chooser: tick the entry with dial code 44 and save
        val chooser = Robolectric.buildActivity(AbroadNumChooseActivity::class.java).setup().get()
        val uk = CountryCodes.getOtherCountries().first { it.dialCode == 44 }.id
        (chooser.viewModel as BlockUriViewModel).uriList.filterIsInstance<BlockItemSelection>().first { it.item.id == uk }.selected = true
        chooser.binding.actionButton.performClick()
        idle()
        val london = "+442071838750"
        assertFalse("switch off", screen(london).rejectCall)

        // the block tab's switch: a tap turns foreign-number blocking on and opens the country chooser
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.pager.setCurrentItem(4, false)
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BlockFragment>().single()
        tab.binding!!.switchControl.performClick()
        idle()
        assertTrue(BlockHelperManager.isAutoBlockOn())
        assertTrue(tab.binding!!.switchControl.isChecked)
        assertEquals(AbroadNumChooseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(screen(london).rejectCall)
        assertFalse(screen("+16505550133").rejectCall)
    }

    private fun screen(number: String): CallScreeningService.CallResponse {
        val service = Robolectric.buildService(CallerCallScreeningService::class.java).create().get()
        val details = CallDetailsBuilder.newBuilder()
            .setHandle(Uri.fromParts("tel", number, null))
            .setCallDirection(Call.Details.DIRECTION_INCOMING)
            .build()
        service.onScreenCall(details)
        for (i in 0 until 100) {
            val answer = shadowOf(service).lastRespondToCallInput
            if (answer.isPresent) return answer.get().callResponse
            idle()
            Thread.sleep(10)
        }
        assertNotNull("no answer to telecom", null)
        throw AssertionError()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
