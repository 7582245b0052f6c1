package com.obvavo.contact.elbelio.function.block.activity

import android.app.role.RoleManager
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import app.analytics.AppConfigManager
import app.contact.detail.NumberMarkPostCoroutine
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import com.obvavo.contact.elbelio.services.CallerCallScreeningService
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.CallDetailsBuilder
import standin.server.StandInServer
import ui.cardlabel.UpdateState

/**
 * The spam-data update screen downloads the server's new numbers from where the server's config says its files
 * are, and the call screening rejects one of them in the mode that blocks all spam. The only test of its JVM: the
 * start-up chain's config reaches the app through LiveData.postValue, which a looper reset of an earlier test
 * could leave pending for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class SpamDataUpdateTest {

    @Test
    fun numberOfTheUpdateIsRejectedInBlockAllMode() {
        // the report screen marks the number Fraud (a high-risk type) on the server
        runBlocking { NumberMarkPostCoroutine(arrayListOf(2), "+16505550188").invokeSuspend() }
        ServerSubmissions.await { AppConfigManager.getBaseUrl()?.takeIf { it.startsWith(System.getProperty(StandInServer.URL_PROPERTY)) } }

        val update = Robolectric.buildActivity(BlockLoadingActivity::class.java).setup().get()
        assertEquals("0%", update.binding.percentText.text.toString())
        ServerSubmissions.await { update.viewModel.status.value?.takeIf { it == UpdateState.NEW } }

        // block mode 2, which applies while the app holds the screening role
        val roles = shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        BlockHelperManager.setMode(2)
        assertTrue(rejected("+16505550188"))
        assertFalse(rejected("+16505550199"))
    }

    private fun rejected(number: String): Boolean {
        val service = Robolectric.buildService(CallerCallScreeningService::class.java).create().get()
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).build())
        return ServerSubmissions.await { shadowOf(service).lastRespondToCallInput.orElse(null) }.callResponse.rejectCall
    }
}
