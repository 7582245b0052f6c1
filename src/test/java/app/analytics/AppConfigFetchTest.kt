package app.analytics

import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start-up chain's config fetch (on an IO thread) keeps the server's config for the screens that read it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class AppConfigFetchTest {
    @Test
    fun fetchedConfigIsKept() {
        runBlocking(Dispatchers.IO) { AppConfigManager.fetchConfig() }

        // max_count of the server's config (server-data.json); 5 when no config is kept
        assertEquals(8, AppConfigManager.maxCount)
    }
}
