package app.pricing.util

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One spam-data entry from the server (a reported number); the same fields as a row of
 * nuisance_entity_140, into which EntityMapper turns it. count, title and version read the mark
 * count, the number and the data version under the names the lists use.
 */
data class NuisanceInfo(
    @SerializedName("id") val id: String?,
    @SerializedName("country_code") val phoneNumber: String?,
    @SerializedName("tel_no") val name: String?,
    @SerializedName("mark_type") val classification: Int?,
    @SerializedName("block_level") val type: Int?,
    @SerializedName("mark_count") val callCount: Int?,
    @SerializedName("version") val score: Long?,
    @SerializedName("deleted") val flag: Int?,
    @SerializedName("verified") val exposureCount: Int?,
) : Parcelable {

    val count: Int? get() = callCount

    val title: String? get() = name

    val version: Long? get() = score

    /** The text a search-bar tip shows for this entry: the reported number. */
    fun displayText(): String = title.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(phoneNumber)
        dest.writeString(name)
        dest.writeValue(classification)
        dest.writeValue(type)
        dest.writeValue(callCount)
        dest.writeValue(score)
        dest.writeValue(flag)
        dest.writeValue(exposureCount)
    }

    companion object CREATOR : Parcelable.Creator<NuisanceInfo> {
        override fun createFromParcel(source: Parcel): NuisanceInfo {
            val loader = NuisanceInfo::class.java.classLoader
            return NuisanceInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Long?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as Int?,
            )
        }

        override fun newArray(size: Int): Array<NuisanceInfo?> = arrayOfNulls(size)
    }
}
