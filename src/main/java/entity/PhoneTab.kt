/*
 * Describes a phone tab by a title resource, an action string and a drawable resource id held in
 * type. Equality and hash code are written out by hand over those same three fields.
 */
package entity

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes

@SuppressLint("NonConstantResourceId")
data class PhoneTab(
    val title: Int,
    val action: String,
    @DrawableRes
    val type: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact PhoneTab class match can be equal.
        if (javaClass != other?.javaClass) return false

        other as PhoneTab

        if (title != other.title) return false
        if (action != other.action) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + action.hashCode()
        result = 31 * result + type
        return result
    }
}
