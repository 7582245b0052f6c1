package app.notification

/** Posts the resident notification and logs its show under [text] (runs [ShowNotificationCoroutine]). */
fun ShowNotificationCoroutine(text: String): Any? = ShowNotificationCoroutine(text, null).invokeSuspend(Unit)
