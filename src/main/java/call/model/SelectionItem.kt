package call.model

import android.os.Parcel
import android.os.Parcelable

data class SelectionItem(
    @JvmField val itemId: Int,
    @JvmField val textResId: Int,
    @JvmField val imageResId: Int?,
    val selected: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(itemId)
        writeInt(textResId)
        // A null imageRes is written as a single 0. A value is written as a 1 followed by the
        // value, so a stored 0 still round-trips.
        if (imageResId == null) writeInt(0) else {
            writeInt(1)
            writeInt(imageResId)
        }
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionItem> = SelectionItemCreator()
    }

    class SelectionItemCreator : Parcelable.Creator<SelectionItem> {
        override fun createFromParcel(`in`: Parcel) = SelectionItem(
            `in`.readInt(),
            `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readInt() != 0
        )

        override fun newArray(size: Int): Array<SelectionItem?> = arrayOfNulls(size)
    }
}
