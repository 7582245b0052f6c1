/*
 * Pairs an integer id with a message text that is empty unless given.
 */
package app.eventmsg

data class EventMsg(val id: Int, val msg: String = "")
