/*
 * Fills the dialpad search field from an intent that carries a tel: URI. If no number is applied,
 * it checks whether the field is blank and, if so, filters contacts with an empty query. It reads
 * the host activity's intent and reaches the field through the fragment's binding, cast to
 * SearchScreenBinding.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.helpers2.EditTextUtils
import app.ui.binding.SearchScreenBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Body for DialpadFragment.gotContacts().
 * Handles ACTION_DIAL / ACTION_VIEW with a tel: data URI.
 */
class DialpadIntentCoroutine(val fragment: DialpadFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dialpadFragment = fragment
        val activity: FragmentActivity? = dialpadFragment.activity
        // Nothing is done while the fragment has no activity.
        if (activity != null) {
            if ((activity.intent.action == Intent.ACTION_DIAL
                        || activity.intent.action == Intent.ACTION_VIEW) &&
                activity.intent.data != null) {
                val dataString = activity.intent.dataString
                if (dataString != null && dataString.contains("tel:")) {
                    try {
                        // Uri.decode undoes percent-encoding, so "tel:%2B12345" becomes
                        // "tel:+12345" and, after the prefix is stripped and trimmed, "+12345".
                        val phoneNo = Uri.decode(activity.intent.dataString)
                        val dial = phoneNo.removePrefix("tel:").trim()

                        val mText = dial.toString()

                        (dialpadFragment.requireBinding() as SearchScreenBinding).searchEditText.setText(mText)
                        (dialpadFragment.requireBinding() as SearchScreenBinding).searchEditText.setSelection(mText.length)
                        // Returning here skips the empty-field check, since the field now holds
                        // the number.
                        return
                    } catch (e: Throwable) {
                        // falls through to the empty-input check below
                    }
                }
            }
            // An empty string is passed so the contact list is filtered with no text at all.
            if ((EditTextUtils.textOf((dialpadFragment.requireBinding() as SearchScreenBinding).searchEditText)).isEmpty()) {
                dialpadFragment.filterContacts("")
            }
        }
    }
}
