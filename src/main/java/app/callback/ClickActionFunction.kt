/*
 * Runs one of several click or database callbacks chosen by kind, casting the value and the target
 * and extra slots to that branch's types. Two branches write through a caller-supplied
 * SQLiteConnection: one through a DAO adapter, one by binding text parameters to raw SQL. The
 * others toggle check-in, open a contact's details, or make one subscription plan the selected
 * one. Every branch returns Unit.
 */
package app.callback

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.sqlite.SQLiteConnection
import app.analytics.AccountManager
import analytics.AnalyticsLogger
import app.db.dao.MessageDaoImpl
import app.db.model.ContactInfo
import app.subscribe.SubscribeViewModel
import app.subscribe.model.Plan
import app.ui.binding.CheckInBinding
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import kotlin.Unit
import java.util.ArrayList

class ClickActionFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as View
                // Sends the inverse of the current check-in state; a null state counts as false,
                // so the toggle sends true.
                val binding = extra as CheckInBinding
                (target as CheckInActivity).submitCheckIn(
                    binding,
                    !(AccountManager.checkInState.value == true),
                    true
                )
            }
            1 -> {
                val database = value as SQLiteConnection
                val messages = extra as List<app.db.model.CommMessage>
                val dao = target as MessageDaoImpl
                // Inserts the whole message list through the DAO's insert-or-replace adapter on
                // the connection given by the caller.
                dao.insertOrReplaceAdapter.insert(database, messages)
            }
            2 -> {
                val database = value as SQLiteConnection
                val parameters = extra as List<*>
                // target is the SQL text. Parameters bind in list order starting at 1, because
                // SQLite bind indexes are 1-based, so two items fill the first and second
                // placeholders. Each item must be a String or the cast throws.
                val statement = database.prepare(target as String)
                try {
                    var index = 1
                    for (item in parameters) {
                        statement.bindText(index++, item as String)
                    }
                    // A single step executes the statement and no result rows are read, so this
                    // branch suits writes.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    statement.close()
                }
            }
            3 -> {
                val position = value as Int
                AnalyticsLogger.logEvent("search_contact_click")
                // position indexes extra directly, so a position outside the list throws.
                val contact = (extra as ArrayList<*>)[position] as ContactInfo
                val activity = target as SearchActivity
                activity.startActivity(
                    Intent(activity, ContactDetailActivity::class.java)
                        .putExtras(bundleOf(Pair("contactId", contact.contactId)))
                )
            }
            else -> {
                value as View
                val activity = target as SubscribeActivity
                // Every plan is cleared first so that the tapped plan ends up the only selected
                // one before the list is redrawn.
                val iterator = (activity.viewModel as SubscribeViewModel).plans.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val plan = item as Plan
                    plan.selected = false
                }
                (extra as Plan).selected = true
                activity.refreshPlans()
            }
        }
        return Unit
    }
}
