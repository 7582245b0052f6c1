package call.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What MainActivity should open once it runs (extra "WJM0CdY7Kh"): type names the screen
 * ("L51qis4w87" a message thread, "QrOo8TJ7IR" a call's detail, "Wglm3gTXmn" the detail with an
 * operation, "MMloLqSiwQ" a web page) and data holds its string parameters.
 */
class IntentData(
    @JvmField val type: String,
    @JvmField val data: HashMap<String, String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(data.size)
        for ((key, value) in data) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentData> = object : Parcelable.Creator<IntentData> {
            override fun createFromParcel(source: Parcel): IntentData {
                val type = source.readString() ?: ""
                val data = HashMap<String, String>()
                repeat(source.readInt()) { data[source.readString() ?: ""] = source.readString() ?: "" }
                return IntentData(type, data)
            }

            override fun newArray(size: Int): Array<IntentData?> = arrayOfNulls(size)
        }
    }
}
