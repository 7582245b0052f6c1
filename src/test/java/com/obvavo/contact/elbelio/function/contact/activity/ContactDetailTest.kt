package com.obvavo.contact.elbelio.function.contact.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.obvavo.contact.elbelio.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The detail screen for a bare number (as MainActivity opens it for a shortcut or a service id: phoneNumber). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ContactDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bareNumberShowsAsAnUnknownNumber() {
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("phoneNumber", "+16502530021")).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

        assertEquals("+16502530021", detail.binding.nameText.text.toString())
        assertEquals(listOf("+16502530021"), detail.phoneNumbers)
        assertEquals(View.VISIBLE, detail.binding.addContactButton.visibility)
    }
}
