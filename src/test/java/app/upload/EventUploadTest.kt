package app.upload

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.ConfigStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The tracker the start-up chain sets up records the first screen's events and, online, uploads them to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class EventUploadTest {
    @Test
    fun firstScreensEventsAreUploaded() {
        // Uploads wait for the token of the device the start-up chain registers.
        ServerSubmissions.await { ConfigStore.INSTANCE.token.ifEmpty { null } }
        // The device is online (as seen through the context the upload manager keeps for the whole process).
        val connectivity = UploadManager.INSTANCE.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val earlier = ServerSubmissions.to("event/upload").size

        Robolectric.buildActivity(Activity::class.java).setup() // the first screen switches the tracker on

        val upload = ServerSubmissions.await { ServerSubmissions.to("event/upload").drop(earlier).lastOrNull() }
        assertTrue(upload.getAsJsonArray("kh1m").size() > 0)
    }
}
