package authorize

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity

/**
 * The "usage" link of the permission page: says what the default phone app and spam roles and
 * the call log, phone state and contacts permissions the page asks for are used for. Closed by
 * its button or by back; the page stays as it was.
 */
class AuthorizeGuideDialog(activity: AuthorizeNewActivity) : AlertDialog(activity) {
    init {
        setTitle(activity.getString(R.string.authorize_guide_title))
        setMessage(activity.getString(R.string.authorize_guide_message))
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.authorize_guide_ok)) { dialog, _ -> dialog.dismiss() }
        setCanceledOnTouchOutside(true)
    }
}
