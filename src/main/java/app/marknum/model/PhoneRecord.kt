/*
 * Holds one phone-number entry (optional name, label and counters, plus verification, rating,
 * timestamps and five extra strings) and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order, since a
 * Parcel has no field names. Each nullable number is written as an int flag, 0 for null or 1
 * followed by the value. The private verified field keeps the Gson JSON key "verified" and is read
 * through getVerifiedValue.
 */
package app.marknum.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldName

class PhoneRecord(
    val number: String,
    val name: String?,
    val label: String?,
    val type: Int?,
    val category: Int?,
    val status: Int?,
    val time: Long?,
    val count: Int?,
    @FieldName("verified")
    private val verified: Int,
    val rating: Int,
    val createTime: Long,
    val updateTime: Long,
    val extra1: String,
    val extra2: String,
    val extra3: String,
    val extra4: String,
    val extra5: String,
) : Parcelable {

    fun getVerifiedValue(): Int {
        return verified
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(number)
        p0.writeString(name)
        p0.writeString(label)
        // Example: type = 5 writes 1 then 5, while null writes only 0, so the reader must read the
        // flag before deciding whether a value follows.
        if (type == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(type)
        }
        if (category == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(category)
        }
        if (status == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(status)
        }
        if (time == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeLong(time)
        }
        if (count == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(count)
        }
        // These fields are non-null, so they are written without a presence flag.
        p0.writeInt(verified)
        p0.writeInt(rating)
        p0.writeLong(createTime)
        p0.writeLong(updateTime)
        p0.writeString(extra1)
        p0.writeString(extra2)
        p0.writeString(extra3)
        p0.writeString(extra4)
        p0.writeString(extra5)
    }

    companion object CREATOR : Parcelable.Creator<PhoneRecord> {
        override fun createFromParcel(p0: Parcel): PhoneRecord {
            // Reads in writeToParcel's order. A null read for number or any extra string makes the
            // !! throw a NullPointerException.
            return PhoneRecord(
                p0.readString()!!,
                p0.readString(),
                p0.readString(),
                when (p0.readInt()) {
                    // Any nonzero flag counts as present; only 0 yields null.
                    0 -> null
                    else -> p0.readInt()
                },
                when (p0.readInt()) {
                    0 -> null
                    else -> p0.readInt()
                },
                when (p0.readInt()) {
                    0 -> null
                    else -> p0.readInt()
                },
                when (p0.readInt()) {
                    0 -> null
                    else -> p0.readLong()
                },
                when (p0.readInt()) {
                    0 -> null
                    else -> p0.readInt()
                },
                p0.readInt(),
                p0.readInt(),
                p0.readLong(),
                p0.readLong(),
                p0.readString()!!,
                p0.readString()!!,
                p0.readString()!!,
                p0.readString()!!,
                p0.readString()!!
            )

        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(p0: Int): Array<PhoneRecord?> {
            return arrayOfNulls(p0)
        }
    }
}
