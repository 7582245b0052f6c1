package app.callhelper

import android.app.ActivityManager
import androidx.startup.InitializationProvider
import app.floating.FloatingWindow
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.setting.activity.LanguageActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** The desktop window: shown when the app leaves the foreground; its menu opens the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class DesktopWindowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun leavingTheAppShowsTheWindowAndItsMenuOpensTheDialScreen() {
        // On a device the manifest's start-up provider attaches the process lifecycle, which the app observes.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.obvavo.contact.elbelio.androidx-startup")
        // The remote switch as the remote config stores it ("1": only on devices with more than 4 GB), a 6 GB device, overlays allowed.
        KvStore.putString("desktop_float_switch", "1")
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L shl 30 })
        ShadowSettings.setCanDrawOverlays(true)

        // In the foreground the main screen's refresh builds the window but keeps it hidden; leaving the app shows it.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        DesktopWindowHelper.refreshWindow()
        idle()
        val window = DesktopWindowHelper.window!!
        assertFalse(window.isShown)
        screen.pause().stop()
        idle()
        assertTrue(window.isShown)

        // A tap on the window opens its menu; a tap on the menu's dial item opens the dial screen through the splash.
        Touch.tap(window.rootView!!.findViewById(R.id.desktopWindow))
        idle()
        val menu = FloatingWindow.windows.single { it !== window && it!!.isShown }!!
        Touch.tap(menu.rootView!!.findViewById(R.id.layout_record))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals("window_dial", started.getStringExtra("jCWDFWmX8lPCtqQ4"))
    }

    private fun idle() = Touch.idle()
}
