/*
 * Inflates the phone-item row and builds its LayoutEldPhoneItemBinding by hand, following the
 * shape of a generated view-binding inflate call. It looks up each required child, fails fast if
 * one is missing, and wraps them together with the root.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.databinding.LayoutEldPhoneItemBinding
import app.viewbinding.ViewFinder
import com.google.android.material.imageview.ShapeableImageView
import np.NPFog

object EldPhoneItemInflater {
    /**
     * The view is always inflated unattached and is added to parent afterwards only when
     * attachToRoot is true. In that case parent must not be null, or the !! throws a
     * NullPointerException.
     */
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): LayoutEldPhoneItemBinding {
        val root = inflater.inflate(NPFog.d(2145598701), parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }

        // These local names do not follow the view types; for example, avatar is a check box and
        // body is the shaped image. They are passed in the order the binding's constructor takes
        // them.
        val avatar = ViewFinder.find<AppCompatCheckBox>(R.id.dropdown_item, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dropdown_item)))
        val body = ViewFinder.find<ShapeableImageView>(R.id.avatar_image, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.avatar_image)))
        val contact = ViewFinder.find<AppCompatImageView>(R.id.badge_image, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.badge_image)))
        val call_type_icon = ViewFinder.find<View>(R.id.status_indicator, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.status_indicator)))
        // This child is looked up by a raw id rather than an R.id constant; a missing view still
        // throws with its resource name.
        val item = ViewFinder.find<AppCompatTextView>(2131366399, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131366399)))
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return LayoutEldPhoneItemBinding(root as ConstraintLayout, avatar, body, contact, call_type_icon, item)
    }
}
