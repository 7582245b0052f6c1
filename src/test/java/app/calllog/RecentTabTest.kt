package app.calllog

import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.drawable.ColorDrawable
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.TabPagerAdapter
import app.base.CommSync
import com.google.android.gms.common.GoogleApiAvailability
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recent tab: calls of the system log, copied by the app's sync, on the All, Missed and Blocked pages; selected
 * calls deleted from its header; its avatar signing in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RecentTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun systemLog() {
        shadowOf(app).grantPermissions("android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS")
        TableProvider.register(CallLog.AUTHORITY)
        call("+16502530001", CallLog.Calls.INCOMING_TYPE, 3000)
        call("+16502530002", CallLog.Calls.MISSED_TYPE, 2000)
        call("+16502530003", CallLog.Calls.BLOCKED_TYPE, 1000)
    }

    @Test
    fun systemCallsShowOnTheirPagesAndARowOpensTheDetail() {
        CommSync.syncCallLogs(app, true)
        val host = Robolectric.buildActivity(TabHostActivity::class.java,
            Intent(app, TabHostActivity::class.java).putExtra("tab", CallRecordFragment::class.java.name)).setup().get()
        idle()
        val pages = (host.supportFragmentManager.findFragmentByTag("tab") as CallRecordFragment).tabPages.values.map { it as PhoneFragment }

        assertEquals(listOf(3, 1, 1), pages.map { it.bgAdapter.itemCount })
        assertEquals(listOf("+16502530002"), pages[1].bgAdapter.differ.currentList.map { it.phoneNumber })
        assertEquals(listOf("+16502530003"), pages[2].bgAdapter.differ.currentList.map { it.phoneNumber })
        val list: RecyclerView = pages[0].binding.recyclerView
        layOut(list)
        assertEquals(true, texts(list.getChildAt(0)).contains("+16502530001"))

        // A tap on the row opens the call's detail.
        list.getChildAt(0).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1, detail.getIntExtra("callId", 0))

        // A touch on Missed shows its page, and its title alone is highlighted.
        val recent = host.supportFragmentManager.findFragmentByTag("tab") as CallRecordFragment
        val tabs = recent.binding.tabLayout
        Touch.tap(tabs.getTabAt(1)!!.view)
        assertEquals(1, recent.binding.pager.currentItem)
        val shown = (0 until 3).map { (tabs.getTabAt(it)!!.customView!!.findViewById<View>(0x7fe42884)!!.background.current as? ColorDrawable)?.color }
        assertEquals(listOf(false, true, false), shown.map { it == shown[1] })
    }

    @Test
    fun twoSelectedCallsAreDeletedFromTheLogAndTheList() {
        shadowOf(app).grantPermissions("android.permission.WRITE_CALL_LOG")
        CommSync.syncCallLogs(app, true)
        val host = Robolectric.buildActivity(TabHostActivity::class.java,
            Intent(app, TabHostActivity::class.java).putExtra("tab", CallRecordFragment::class.java.name)).setup().get()
        idle()
        val recent = host.supportFragmentManager.findFragmentByTag("tab") as CallRecordFragment
        val all = recent.tabPages.values.first() as PhoneFragment
        val list: RecyclerView = all.binding.recyclerView
        layOut(list)

        // A long press starts select mode with the first row, a tap adds the second; the header's delete removes both.
        list.getChildAt(0).performLongClick()
        layOut(list)
        list.getChildAt(1).performClick()
        recent.binding.deleteButton.performClick()
        idle()

        assertEquals(listOf("+16502530003"), all.bgAdapter.differ.currentList.map { it.phoneNumber })
        val left = app.contentResolver.query(CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.NUMBER), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("+16502530003"), left)
    }

    @Test
    fun longPressAfterACallIsAddedAboveSelectsThePressedRow() {
        CommSync.syncCallLogs(app, true)
        val host = Robolectric.buildActivity(TabHostActivity::class.java,
            Intent(app, TabHostActivity::class.java).putExtra("tab", CallRecordFragment::class.java.name)).setup().get()
        idle()
        val all = (host.supportFragmentManager.findFragmentByTag("tab") as CallRecordFragment).tabPages.values.first() as PhoneFragment
        val list: RecyclerView = all.binding.recyclerView
        layOut(list)

        // A newer call comes in at the top; the rows below it move down.
        val rows = all.bgAdapter.differ.currentList
        all.showContacts(listOf(rows[0].copy(id = 99, phoneNumber = "+16502530009", name = "+16502530009")) + rows)
        idle()
        layOut(list)
        val pressed = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("+16502530001") }
        pressed.performLongClick()

        assertEquals(listOf("+16502530001"), all.bgAdapter.differ.currentList.filter { it.checked }.map { it.phoneNumber })
    }

    /** On a phone with Google Play (its store and services, signed as the served play-services library knows them). */
    @Test
    fun avatarOpensTheGoogleSignInPage() {
        val zzj = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }
        val googleCert = zzj.invoke((Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>)[0]) as ByteArray
        for (name in listOf("com.android.vending", "com.google.android.gms")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            @Suppress("DEPRECATION") signatures = arrayOf(Signature(googleCert))
            applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM; enabled = true }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recent = (main.binding.pager.adapter as TabPagerAdapter).fragments[1] as CallRecordFragment
        idle()
        shadowOf(app).clearNextStartedActivities()

        recent.binding.searchBar.binding.avatarImage.performClick()
        idle()
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(app).nextStartedActivity?.action)
    }

    private fun call(number: String, type: Int, date: Long) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, 5)
        })
    }

    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun idle() = Touch.idle()

    companion object {
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
