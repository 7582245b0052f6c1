package app.calllog

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.CommSync
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.MyApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The recent tab: calls of the system log, copied by the app's sync, on the All, Missed and Blocked pages. */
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(true, texts(list.getChildAt(0)).contains("+16502530001"))

        // A tap on the row opens the call's detail.
        list.getChildAt(0).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1, detail.getIntExtra("callId", 0))
    }

    private fun call(number: String, type: Int, date: Long) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, 5)
        })
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    companion object {
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
