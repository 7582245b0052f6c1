package com.obvavo.contact.elbelio.function.phone.activity

import android.Manifest
import android.content.ContentValues
import android.media.RingtoneManager
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.calllog.RingtoneLocalFragment
import app.calllog.TableProvider
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The ringtone screen: a song of the device's audio library, picked on the local tab, becomes the default ringtone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RingtonesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun localSongPickedBecomesTheDefaultRingtone() {
        // outside the test's data folder, whose name holds "Ringtones": the local list leaves out songs in such a folder
        val song = File.createTempFile("Morning", ".mp3").apply { deleteOnExit(); writeBytes(ByteArray(2048) { it.toByte() }) }
        TableProvider.register(MediaStore.AUTHORITY)
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", song.path); put("title", "Morning"); put("duration", 30_000)
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // the stand-in media store keeps rows only: the copy into the new ringtone row is written here
        val copy = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build()
        val copied = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(copy, it) }

        val screen = Robolectric.buildActivity(RingtonesActivity::class.java).setup()
        val local = screen.get().fragments.values.filterIsInstance<RingtoneLocalFragment>().single()
        screen.get().binding.tabLayout.getTabAt(2)!!.select()
        val list = waitFor { local.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        list.getChildAt(0).performClick()
        waitFor { screen.get().selectedUri }
        screen.pause().stop().destroy()

        // the song's copy in the media store's ringtones
        assertEquals(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build(),
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals(2048, copied.size())
    }

    private fun <T> waitFor(value: () -> T?): T {
        for (i in 0 until 100) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return value()!!
    }
}
