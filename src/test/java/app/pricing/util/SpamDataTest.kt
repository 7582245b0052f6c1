package app.pricing.util

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Spam data: the server's update answer and package entries, as the block centre stores and shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = com.obvavo.contact.elbelio.MyApp::class)
class SpamDataTest {
    private val entryJson = """{"id":"n1","country_code":"1","tel_no":"6502530000","mark_type":1,
        "block_level":2,"mark_count":9,"version":42,"deleted":0,"verified":1}"""

    @Test
    fun downloadedEntryBecomesASpamDataRow() {
        val list = Gson().fromJson("""{"list":[$entryJson]}""", NuisanceListResponse::class.java).list!!
        val row = EntityMapper.toDomain(list[0])

        assertEquals("n1", row.number)
        assertEquals("6502530000", row.label)
        assertEquals(1, row.type)
        assertEquals(2, row.category)
        assertEquals(42L, row.time)
        assertEquals(1, row.getVerifiedValue())
        // deleted != 1: the row is kept for lookups
        assertEquals(1, row.rating)
    }

    @Test
    fun entryWithoutIdGetsAFreshOne() {
        val info = NuisanceInfo(null, "1", "6502530000", 0, 1, 1, 1L, 1, null)
        val a = EntityMapper.toDomain(info)
        val b = EntityMapper.toDomain(info)

        assertTrue(a.number.isNotEmpty())
        assertFalse(a.number == b.number)
        assertEquals(0, a.getVerifiedValue())
        assertEquals(0, a.rating)
    }

    @Test
    fun updateAnswerNamesTheNewNumbersAndPackages() {
        val answer = Gson().fromJson(
            """{"new_num":120,"update_type":0,"list":[{"version":3,"url":"https://x/3.json"},{"version":2,"url":"https://x/2.json"}]}""",
            ResponseData::class.java
        )

        assertEquals(120, answer.newNum)
        assertEquals(0, answer.updateType)
        assertEquals(listOf(2L, 3L), answer.list!!.sortedBy { it.version }.map { it.version })
    }

    @Test
    fun entryCrossesToTheSearchScreenIntact() {
        val info = Gson().fromJson(entryJson, NuisanceInfo::class.java)
        val parcel = Parcel.obtain()
        parcel.writeTypedList(listOf(info))
        parcel.setDataPosition(0)
        val back = parcel.createTypedArrayList(NuisanceInfo.CREATOR)!!
        parcel.recycle()

        assertEquals(info, back[0])
        assertEquals("6502530000", back[0].displayText())
        assertEquals(42L, back[0].version)
    }
}
