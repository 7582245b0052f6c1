/*
 * Carries a summary of one mark type, read from JSON or passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step. Each nullable Int goes
 * out as a presence int (0 or 1), followed by the value only when present. isAgree comes last as 0
 * or 1.
 */
package app.pricing.util

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@SerialName("com.obvavo.contact.elbelio.datasource.entity.MarkSummaryEntity")
@SuppressLint("UnsafeOptInUsageError")
data class MarkSummaryEntity(
    @b_2("mark_type")
    val markType: Int?,
    @b_2("mark_count")
    val markCount: Int?,
    @b_2("is_main")
    val isMain: Int?,
    var isAgree: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Example: markType 3, markCount null, isMain 1, isAgree true writes the ints 1, 3, 0, 1, 1,
     * 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (markType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(markType)
        }
        if (markCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(markCount)
        }
        if (isMain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMain)
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isAgree) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MarkSummaryEntity> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value. A 0
         * flag skips the value read, which matches the writer writing nothing for null.
         */
        override fun createFromParcel(parcel: Parcel): MarkSummaryEntity =
            MarkSummaryEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MarkSummaryEntity?> = arrayOfNulls(size)
    }
}
