package app.notification

import android.app.NotificationManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.work.TestWork
import com.obvavo.contact.elbelio.work.TestWork.posted
import com.obvavo.contact.elbelio.work.TestWork.waitFor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resident notification: posted by AppInitializer.init, redrawn by its update broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ResidentNotificationTest {
    @After
    fun tearDown() = TestWork.tearDown()


    @Test
    fun updateBroadcastPostsTheResidentNotificationAgain() {
        val app = TestWork.setUp()
        AppInitializer.init(app)
        assertTrue(waitFor { posted(10007) })
        app.getSystemService(NotificationManager::class.java)!!.cancel(10007)

        // the time tick's midnight update: forced redraw
        AppInitializer.sendUpdateBroadcast(1)

        assertTrue(waitFor { posted(10007) })
    }
}
