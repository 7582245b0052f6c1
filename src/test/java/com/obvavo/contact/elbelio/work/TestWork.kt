package com.obvavo.contact.elbelio.work

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.logging.KvStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/**
 * What WorkManager's start-up provider does on a device (Robolectric creates none), here the test form
 * work-testing's init helper builds (in-memory database, workers run in place, a clock the test moves). Also:
 * waiting for background results, notifications posted. The key-value store and WorkManager are process-wide:
 * [tearDown] leaves them for the next test's app.
 */
object TestWork {
    private var offset = 0L

    fun setUp(): Application {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        offset = 0L
        KvStore.instance = null
        // WorkManager's own tasks on one thread of their own: run in place, they would hold its queue's lock while the
        // app cancels work from another thread (ConfigManager), and the two would wait on each other.
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor(Executors.newSingleThreadExecutor())
            .setClock { System.currentTimeMillis() + offset }.build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        return app
    }

    fun tearDown() {
        KvStore.instance = null
        WorkManagerImpl.setDelegate(null)
    }

    /** The work's delay has passed: WorkManager's clock and the main looper move on by [ms]. */
    fun advance(ms: Long) {
        offset += ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun infos(tag: String): List<WorkInfo> =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get()

    fun posted(id: Int) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .getNotification(id) != null

    fun waitFor(what: () -> Boolean): Boolean {
        repeat(150) {
            if (what()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return what()
    }
}
