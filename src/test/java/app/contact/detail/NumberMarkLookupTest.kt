package app.contact.detail

import android.os.Looper
import app.block.vm.BlockStateViewModel
import app.block.vm.ContactCheckCoroutine
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A mark posted for a number through the report screen's coroutine is counted in that number's lookups. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApp::class)
class NumberMarkLookupTest {
    @Test
    fun postedMarkIsFoundInTheNumbersLookups() = runBlocking {
        // The report screen posts type 2 ("Fraud" in the server's mark types) for the number.
        NumberMarkPostCoroutine(arrayListOf(2), "+12025550143").invokeSuspend()

        // The number-info screen's search: the summary names the mark and counts it once.
        val search = BlockStateViewModel()
        ContactCheckCoroutine("+1", "2025550143", search).invoke()
        val found = search.stateLiveData.value!!.data!!
        assertEquals("2025550143", found.title)
        assertEquals(listOf("Fraud" to 1), found.items.map { it.name to it.count })

        // The report screen's own lookup: one report of type 2, and the user's last mark is type 2.
        val report = ContactListViewModel()
        report.getBlockInfo("+12025550143")
        shadowOf(Looper.getMainLooper()).idle()
        val info = report.contactDetail.value!!
        assertEquals(1, info.spamInfo!!.reportCount)
        assertEquals(2, info.extraData!!.markTypeInfo!!.typeId)
    }
}
