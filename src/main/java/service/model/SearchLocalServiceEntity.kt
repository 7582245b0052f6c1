/*
 * Holds one local service from a search result, filled from JSON by Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order, because values are read back by position rather than by name.
 */
package service.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldName

data class SearchLocalServiceEntity(
    @FieldName("category_id") val categoryId: String?,
    @FieldName("country") val country: String?,
    @FieldName("country_code") val countryCode: String?,
    @FieldName("id") val id: String?,
    @FieldName("service_desc") val serviceDesc: String?,
    @FieldName("service_name") val serviceName: String?,
    @FieldName("tel_no") val telNo: String?,
    @FieldName("type") val type: Int?,
    @FieldName("version") val version: Long?,
    @FieldName("cover_url") val coverUrl: String?,
) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(id)
        dest.writeString(serviceDesc)
        dest.writeString(serviceName)
        dest.writeString(telNo)
        // Each nullable number is preceded by a presence flag. For example, type = 5 writes 1 then
        // 5, while null writes only 0 and no value.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(version)
        }
        dest.writeString(coverUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLocalServiceEntity> = object :
            Parcelable.Creator<SearchLocalServiceEntity> {
            override fun createFromParcel(source: Parcel): SearchLocalServiceEntity {
                // Reads in exactly the order writeToParcel wrote. Adding or moving a field needs
                // the same change on both sides, or later values shift into the wrong properties.
                return SearchLocalServiceEntity(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readLong()
                    },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchLocalServiceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
