/*
 * Runs one of three no-argument actions chosen by branch, with first and second holding captured
 * objects. Branch 0 opens the contact chooser and dismisses the dialog, branch 1 opens a database
 * through a driver and returns the connection, and any other branch logs a cancel event and
 * reports the cancel to a two-flag callback.
 */
package app.callbacks

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ads.dialog.SimpleDialog
import analytics.AnalyticsLogger
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import com.obvavo.contact.elbelio.function.call.activity.ContactChooseActivity
import kotlin.jvm.internal.Ref

/**
 * Объединяет несколько небольших лямбда-функций в одном классе:
 * тело выбирается по [branch], поля хранят захваченные значения.
 */
class LambdaAction(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val mActivity = first as FragmentActivity
                val intent = Intent(mActivity, ContactChooseActivity::class.java)
                mActivity.startActivity(intent)
                val dialog = second as SimpleDialog
                dialog.dismiss()
                Unit
            }
            1 -> {
                val processedSchema = second as String
                val openHelper = (first as SQLiteDriver).open(processedSchema)
                // query_only makes SQLite reject writes on this connection, so the caller receives
                // a read-only connection.
                openHelper.execSQL("PRAGMA query_only = 1")
                openHelper
            }
            else -> {
                // The ObjectRef's element is read when the action runs, so the value logged is
                // whatever was stored in it last.
                AnalyticsLogger.logEvent("grantguide_cancel", (first as Ref.ObjectRef<*>).element as String?)
                val dialogB = second as Function2<Boolean, Boolean, Any?>
                // Both flags are passed as false to report the cancel.
                dialogB.invoke(false, false)
                Unit
            }
        }
    }
}
