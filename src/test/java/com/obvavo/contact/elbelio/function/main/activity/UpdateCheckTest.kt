package com.obvavo.contact.elbelio.function.main.activity

import app.dialog.UpdateDialog
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** The main screen's silent update check: a version newer than the app's on the server shows the update sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class UpdateCheckTest {

    @Test
    fun newerVersionOnTheServerShowsTheUpdateSheet() {
        // the server's latest version: 1.1.0 (code 2); the app is 1.0 (code 1)
        val put = URL(System.getProperty(StandInServer.URL_PROPERTY) + "data/latest_version").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use {
            it.write("""{"version": "1.1.0", "version_code": 2, "update_type": 0, "force_type": 0, "redirect_url": "",
                "redirect_package": "", "title": "A new version", "descn": "Faster lookups"}""".toByteArray())
        }
        assertEquals(200, put.responseCode)

        Robolectric.buildActivity(MainActivity::class.java).setup()

        val sheet = ServerSubmissions.await { ShadowDialog.getLatestDialog() as? UpdateDialog }
        assertEquals("1.1.0", sheet.binding.rightText.text.toString())
        assertEquals("A new version", sheet.binding.footerText.text.toString())
    }
}
