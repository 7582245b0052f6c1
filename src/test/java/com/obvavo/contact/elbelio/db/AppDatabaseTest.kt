package com.obvavo.contact.elbelio.db

import android.database.sqlite.SQLiteDatabase
import app.db.dao.BlockRepository
import app.marknum.model.BlockNumEntity
import app.marknum.model.CallRecord
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's own database: marked and blocked numbers through their DAOs, and the upgrade of a version-8 file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AppDatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun markedNumberIsWrittenAndReadBack() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getInstance(app).getMarkNumDao()
        dao.insertMarkNum(CallRecord(0, 1, arrayListOf("+16502530000"), 2, 5, 0, 1L, 2L, "", "", "", "", ""))

        val rows = dao.loadByPhone("6502530000")
        assertEquals(1, rows.size)
        assertEquals(listOf("+16502530000"), rows[0].phoneList)
        assertEquals(2, rows[0].markType)
        assertEquals(5, rows[0].markNum)
    }

    @Test
    fun blockedNumberIsWrittenAndReadBack() = runBlocking(Dispatchers.IO) {
        val dao: BlockRepository = AppDatabase.getInstance(app).getBlockNumDao()
        dao.insertBlockNum(BlockNumEntity(0, 1, arrayListOf("+16502530001"), 3, 1, 0, 1L, 2L, "", "", "", "", ""))

        val rows = dao.deleteByPhone("6502530001")
        assertEquals(1, rows.size)
        assertEquals(listOf("+16502530001"), rows[0].phoneList)
        assertEquals(3, rows[0].blockType)
        assertEquals(1, rows[0].blockStatus)
    }

    @Test
    fun versionEightFileIsUpgradedWithTheNewNuisanceTable() = runBlocking(Dispatchers.IO) {
        // A version-8 file: the schema-9 tables without nuisance_entity_140, which 8 -> 9 adds.
        AppDatabase.getInstance(app).openHelper.writableDatabase
        AppDatabase.getInstance(app).close()
        forget()
        SQLiteDatabase.openDatabase(app.getDatabasePath("app_database").path, null, 0).use { db ->
            db.execSQL("DROP TABLE nuisance_entity_140")
            db.execSQL("INSERT INTO MarkNumEntity VALUES (7, 1, '[\"+16502530002\"]', 4, 1, 0, 1, 2, '', '', '', '', '')")
            db.version = 8
        }

        val db = AppDatabase.getInstance(app)
        assertEquals(4, db.getMarkNumDao().loadByPhone("6502530002").single().markType)
        val sdb = db.openHelper.writableDatabase
        assertEquals(9, sdb.version)
        sdb.execSQL("INSERT INTO nuisance_entity_140 VALUES ('n1', '1', '6502530003', 1, 2, 3, 4, 0, 1, 0, 0, 0, '', '', '', '', '')")
        sdb.query("SELECT tel_no FROM nuisance_entity_140").use { c -> c.moveToFirst(); assertEquals("6502530003", c.getString(0)) }
    }

    /** Each test opens its own file: the singleton of an earlier test is dropped. */
    @Before
    fun forget() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
