package com.obvavo.contact.elbelio.framework.picture

import android.app.Activity
import android.widget.ImageView
import app.media.MediaViewer
import com.obvavo.contact.elbelio.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The picture viewer, opened as a contact's photo and a message's picture open it (MediaViewer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PictureActivityTest {

    @Test
    fun viewerOpenedOnTwoPicturesHasAPageForEach() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaViewer.open(caller, listOf("https://img.example/one.jpg", "https://img.example/two.jpg"), ImageView(caller))

        val viewer = Robolectric.buildActivity(PictureActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals(2, viewer.binding.slideView.adapter.count)
    }
}
