package app.contact.adapter

import com.obvavo.contact.elbelio.R

/** The icon of a call-log row by its call type (CallLog.Calls.TYPE), using the platform's call icons. */
object CallIcons {
    fun iconFor(type: Int): Int = when (type) {
        // incoming
        1 -> R.drawable.ic_call_incoming
        // outgoing
        2 -> android.R.drawable.sym_call_outgoing
        // missed and rejected
        3, 5 -> android.R.drawable.sym_call_missed
        else -> android.R.drawable.sym_call_incoming
    }
}
