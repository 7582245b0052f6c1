/*
 * Wraps BillingManager.connect in a suspend function for SubscribeActivity, passing an
 * ActionCallback bound to that activity with code 16.
 */
package com.obvavo.contact.elbelio.function.setting.activity

import app.callhelper.BillingManager
import app.ui.actions.ActionCallback

class ConnectBillingCoroutine(private val activity: SubscribeActivity) {
    suspend fun connect() {
        BillingManager.connect(activity, ActionCallback(activity, 16))
    }
}
