/*
 * Holds a nullable mark type and a nullable Long creation time, read from JSON or passed as a
 * Parcelable. Both nullable values are written as a presence int, followed by the value only when
 * present. The read order in CREATOR must match the write order exactly.
 */
package app.pricing.util

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@SerialName("com.obvavo.contact.elbelio.datasource.entity.MyLastMarkEntity")
@SuppressLint("UnsafeOptInUsageError")
data class MyLastMarkEntity(
    @b_2("mark_type")
    val markType: Int?,
    @b_2("create_time")
    val createTime: Long?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Example: markType 2 with createTime null writes the ints 1, 2, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (markType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(markType)
        }
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written as a long, so the reader must call readLong after the flag.
            parcel.writeLong(createTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyLastMarkEntity> {
        /**
         * Arguments are read left to right, flag first and then value, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MyLastMarkEntity =
            MyLastMarkEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

        override fun newArray(size: Int): Array<MyLastMarkEntity?> = arrayOfNulls(size)
    }
}
