package app.calllog.model

/** Event posted on the app's event bus when the messages change; code 1 after an SMS is sent, delivered or read, 2 once threads are refreshed. */
class StartupEvent(@JvmField val code: Int)
