package app.calllog

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/**
 * A system provider stand-in (call log, contacts): rows inserted through the resolver are kept per
 * path and handed back with the asked columns; the selection is not applied, except that a delete
 * removes the rows whose _id is among its arguments.
 */
class TableProvider : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.path!!) { ArrayList() }
        val row = ContentValues(values).apply { if (!containsKey("_id")) put("_id", rows.size + 1L) }
        rows.add(row)
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val cursor = MatrixCursor(projection)
        tables[uri.path!!]?.forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val rows = tables[uri.path!!] ?: return 0
        val before = rows.size
        rows.removeAll { it.getAsString("_id") in args.orEmpty() }
        return before - rows.size
    }

    companion object {
        fun register(vararg authorities: String) = authorities.forEach { Robolectric.setupContentProvider(TableProvider::class.java, it) }
    }
}

/** Hosts one tab fragment the way MainActivity's pager does: added to the activity's fragment manager. */
class TabHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tab = Class.forName(intent.getStringExtra("tab")!!).getDeclaredConstructor().newInstance() as Fragment
        tab.arguments = intent.getBundleExtra("args")
        supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "tab").commitNow()
    }
}
