package com.selravan.cj.internal.config

import androidx.work.WorkInfo
import app.ads.AdServiceProvider
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.work.TestWork
import com.obvavo.contact.elbelio.work.TestWork.infos
import com.obvavo.contact.elbelio.work.TestWork.waitFor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad SDK's init schedules the remote-config update; WorkManager runs it and it schedules the next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ConfigUpdateWorkerTest {
    @After
    fun tearDown() = TestWork.tearDown()

    private val tag = ConfigManager.UpdateWorker::class.java.name

    @Test
    fun sdkInitSchedulesTheUpdateWhichReArmsItself() {
        val app = TestWork.setUp()
        ConfigManager.initialized.set(false) // a fresh process
        AdServiceProvider.INSTANCE.init(app)
        assertTrue(waitFor { infos(tag).any { it.state == WorkInfo.State.ENQUEUED } })

        // no config fetched yet: the next update is due after the 15 s floor
        TestWork.advance(16_000L)

        assertTrue(waitFor {
            val all = infos(tag)
            all.any { it.state == WorkInfo.State.SUCCEEDED } && all.any { it.state == WorkInfo.State.ENQUEUED }
        })
    }
}
