package com.selravan.cj.internal.config

import android.app.ActivityManager
import android.app.Application
import androidx.work.WorkInfo
import app.lifecycle.AppLifecycleObserver
import app.tracking2.AppState
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ShadowProviderStartApplication
import com.obvavo.contact.elbelio.work.TestWork
import com.obvavo.contact.elbelio.work.TestWork.infos
import com.obvavo.contact.elbelio.work.TestWork.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app's start on a device of 4 GiB runs the ad SDK's setup, whose init schedules the remote-config update;
 * WorkManager runs it and it schedules the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, shadows = [ConfigUpdateWorkerTest.LargeDeviceStart::class])
class ConfigUpdateWorkerTest {
    @After
    fun tearDown() = TestWork.tearDown()

    private val tag = ConfigManager.UpdateWorker::class.java.name

    @Test
    fun startUpSdkInitSchedulesTheUpdateWhichReArmsItself() {
        assertTrue(waitFor { infos(tag).any { it.state == WorkInfo.State.ENQUEUED } })
        assertEquals(1, AppState.instance.observers.count { it is AppLifecycleObserver })

        // the ad server answered the first update: the next is due 6 hours later
        TestWork.advance(6 * 3_600_000L + 1_000L)

        assertTrue(waitFor {
            val all = infos(tag)
            all.any { it.state == WorkInfo.State.SUCCEEDED } && all.any { it.state == WorkInfo.State.ENQUEUED }
        })
    }

    /** A device of 4 GiB, whose WorkManager starts (its start-up provider) before the app's onCreate. */
    @Implements(Application::class)
    class LargeDeviceStart : ShadowProviderStartApplication() {
        @Implementation
        override fun onCreate() {
            super.onCreate()
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
            TestWork.setUp()
        }
    }
}
