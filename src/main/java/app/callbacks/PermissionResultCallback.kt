package app.callbacks

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity

/**
 * Answer to a runtime permission request: (granted, alreadyGranted). Kind 3: the phone permissions
 * asked for by the permission page's default-phone switch.
 */
class PermissionResultCallback(private val target: Any, private val kind: Int) : (Boolean, Boolean) -> Unit {

    override fun invoke(granted: Boolean, alreadyGranted: Boolean) {
        when (kind) {
            // Kind 1: the answer goes on unchanged to the screen's own callback (a settings toggle, a task row).
            1 -> (target as (Boolean, Boolean) -> Any?).invoke(granted, alreadyGranted)
            3 -> (target as AuthorizeNewActivity).onDefaultPhoneChanged(granted)
        }
    }
}
