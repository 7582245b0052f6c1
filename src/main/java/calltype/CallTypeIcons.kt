package calltype

import app.contact.adapter.CallIcons

/** The icon of a call by its call-log type, as the after-call screen shows it. */
object CallTypeIcons {
    @JvmStatic
    fun iconOf(type: Int): Int = CallIcons.iconFor(type)
}
