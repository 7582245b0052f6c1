package call.model

import android.os.Parcel
import android.os.Parcelable

/**
 * noticeTime is written as a long. The two flags are written as ints, 1 for true and 0 for false.
 */
data class CallNoticeModel(
    @JvmField val phoneNumber: String,
    @JvmField val noticeTime: Long,
    @JvmField val name: String?,
    @JvmField val header: String?,
    @JvmField var hasDisPatch: Boolean,
    @JvmField var hasHandlerNotify: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order must match the read order in createFromParcel exactly, or the values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(phoneNumber)
        writeLong(noticeTime)
        writeString(name)
        writeString(header)
        writeInt(if (hasDisPatch) 1 else 0)
        writeInt(if (hasHandlerNotify) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallNoticeModel> = CallNoticeModelCreator()
    }

    class CallNoticeModelCreator : Parcelable.Creator<CallNoticeModel> {
        override fun createFromParcel(i: Parcel): CallNoticeModel {
            return CallNoticeModel(
                i.readString()!!,
                i.readLong(),
                i.readString(),
                i.readString(),
                i.readInt() != 0,
                if (i.readInt() != 0) true else false
            )
        }

        override fun newArray(size: Int): Array<CallNoticeModel?> = arrayOfNulls(size)
    }
}
