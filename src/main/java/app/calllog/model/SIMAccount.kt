/*
 * Links a numeric id and a label to a telecom PhoneAccountHandle and its number.
 */
package app.calllog.model

import android.telecom.PhoneAccountHandle

data class SIMAccount(
    val id: Int,
    val handle: PhoneAccountHandle,
    val label: String,
    val phoneNumber: String
)
