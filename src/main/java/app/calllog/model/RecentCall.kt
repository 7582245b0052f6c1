/*
 * Call-log entry that kotlinx.serialization encodes and that is also an AdBaseModel list item;
 * groupedCalls can nest further entries, and the secondary constructor builds one without them.
 */
package app.calllog.model

import android.annotation.SuppressLint
import app.db.base.ListItem as AdBaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name written into serialized data, so moving or renaming the class
 * does not change it.
 */
@SuppressLint("UnsafeOptInUsageError")
@Serializable
@SerialName("com.obvavo.contact.elbelio.models.RecentCall")
data class RecentCall(
    val id: Int,
    val phoneNumber: String,
    val name: String,
    val photoUri: String,
    val startTS: Long,
    val duration: Int,
    val type: Int,
    val simID: Int,
    val specificNumber: String,
    val specificType: String,
    val isUnknownNumber: Boolean,
    val groupedCalls: List<RecentCall>? = null,
    val isContact: Boolean = false,
) : AdBaseModel() {
    companion object;

    /**
     * Passes null for groupedCalls, letting callers set isContact without naming the nested list.
     */
    constructor(
        id: Int,
        phoneNumber: String,
        name: String,
        photoUri: String,
        startTS: Long,
        duration: Int,
        type: Int,
        simID: Int,
        specificNumber: String,
        specificType: String,
        isUnknownNumber: Boolean,
        isContact: Boolean,
    ) : this(
        id,
        phoneNumber,
        name,
        photoUri,
        startTS,
        duration,
        type,
        simID,
        specificNumber,
        specificType,
        isUnknownNumber,
        null,
        isContact
    )
}
