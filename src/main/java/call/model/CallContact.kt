package call.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only name may be null. photoUri, number and numberLabel are non-null in Kotlin even though they
 * are read back with readString().
 */
data class CallContact(
    val name: String?,
    val photoUri: String,
    val number: String,
    val numberLabel: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Field order here must match the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(photoUri)
        writeString(number)
        writeString(numberLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallContact> = CallContactCreator()
    }

    class CallContactCreator : Parcelable.Creator<CallContact> {
        override fun createFromParcel(`in`: Parcel) =
            CallContact(`in`.readString(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int): Array<CallContact?> = arrayOfNulls(size)
    }
}
