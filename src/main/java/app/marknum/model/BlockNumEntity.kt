/*
 * Holds one blocked-number record, with its phone list and status fields, and moves it across
 * Android parcels. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, and the nullable blockType travels behind a 0/1 presence flag. The extra field sits
 * outside that protocol: it is not parceled and takes no part in equals, hashCode or toString, so
 * a copy rebuilt from a parcel has extra set to null.
 */
package app.marknum.model

import android.os.Parcel
import android.os.Parcelable
import app.db.model.ContactInfo

class BlockNumEntity(
    val id: Long,
    val fromType: Int,
    val phoneList: ArrayList<String>,
    val blockType: Int?,
    val blockStatus: Int,
    val status: Int,
    val createData: Long,
    val updateDate: Long,
    val attribute1: String,
    val attribute2: String,
    val attribute3: String,
    val attribute4: String,
    val attribute5: String,
) : Parcelable {
    /**
     * Set after construction; because it is left out of equality, two entities whose extra values
     * differ still compare equal.
     */
    var extra: ContactInfo? = null

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(id)
        p0.writeInt(fromType)
        // An empty list is written as a zero count, which createStringArrayList reads back as an
        // empty list.
        p0.writeStringList(phoneList)
        // A 0 flag marks null; otherwise 1 is followed by the value, so a present blockType of 0
        // still round-trips as 0 rather than null.
        if (blockType == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(blockType)
        }
        p0.writeInt(blockStatus)
        p0.writeInt(status)
        p0.writeLong(createData)
        p0.writeLong(updateDate)
        p0.writeString(attribute1)
        p0.writeString(attribute2)
        p0.writeString(attribute3)
        p0.writeString(attribute4)
        p0.writeString(attribute5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockNumEntity) return false

        if (id != other.id) return false
        if (fromType != other.fromType) return false
        if (phoneList != other.phoneList) return false
        if (blockType != other.blockType) return false
        if (blockStatus != other.blockStatus) return false
        if (status != other.status) return false
        if (createData != other.createData) return false
        if (updateDate != other.updateDate) return false
        if (attribute1 != other.attribute1) return false
        if (attribute2 != other.attribute2) return false
        if (attribute3 != other.attribute3) return false
        if (attribute4 != other.attribute4) return false
        if (attribute5 != other.attribute5) return false

        return true
    }

    /**
     * Folds every field that equals compares using the 31 multiplier, with 0 for a null blockType,
     * so equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fromType
        result = 31 * result + phoneList.hashCode()
        result = 31 * result + (blockType?.hashCode() ?: 0)
        result = 31 * result + blockStatus
        result = 31 * result + status
        result = 31 * result + createData.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + attribute1.hashCode()
        result = 31 * result + attribute2.hashCode()
        result = 31 * result + attribute3.hashCode()
        result = 31 * result + attribute4.hashCode()
        result = 31 * result + attribute5.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlockNumEntity(id=$id, fromType=$fromType, phoneList=$phoneList, blockType=$blockType, blockStatus=$blockStatus, status=$status, createData=$createData, updateDate=$updateDate, attribute1=$attribute1, attribute2=$attribute2, attribute3=$attribute3, attribute4=$attribute4, attribute5=$attribute5)"
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the !! calls hold because each
     * String written there comes from a non-null property.
     */
    companion object CREATOR : Parcelable.Creator<BlockNumEntity> {
        override fun createFromParcel(p0: Parcel): BlockNumEntity {
            return BlockNumEntity(
                p0.readLong(),
                p0.readInt(),
                p0.createStringArrayList()!!,
                when (p0.readInt()) {
                    0 -> null
                    else -> p0.readInt()
                },
                p0.readInt(),
                p0.readInt(),
                p0.readLong(), p0.readLong(), p0.readString()!!, p0.readString()!!,
                p0.readString()!!, p0.readString()!!, p0.readString()!!
            )
        }

        override fun newArray(p0: Int): Array<BlockNumEntity?> {
            return arrayOfNulls(p0)
        }
    }
}
