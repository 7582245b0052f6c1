package ui.cardlabel

import android.os.Parcel
import android.os.Parcelable

/**
 * What is known about a calling number: from the block list ([isHadDnd]), from spam marks
 * ([isLabelSpam], [isSpam], mark type [mtp], [category]), from the lookup server (name, [id],
 * [updateTime]) and from the number check ([invalid] with its [errorCode]). The card labels read
 * the code, type and date fields; the caller-ID window reads [label] and [category].
 */
data class CallBlockInfo(
    var isHadDnd: Boolean = false,
    var isLabelSpam: Boolean = false,
    var name: String? = null,
    var no: String? = null,
    var isSpam: Boolean = false,
    var mtp: Int? = null,
    var category: Int? = null,
    var updateTime: Long? = null,
    var id: String? = null,
    var invalid: Boolean = false,
    var errorCode: Int? = null,
) : Parcelable {
    /** Whether the number is on the block list now. */
    var blocked: Boolean = false
    var isVoiceMail: Boolean = false
    var type: Int? = null
    var status: Int? = null
    var label: String? = null

    /** The status code the card shows (0: no problem found). */
    var code: Int? = null

    /** The mark type ([mtp]), under the name the labels and contact detail read it by. */
    var typeId: Int?
        get() = mtp
        set(value) {
            mtp = value
        }

    /** The number check's flag ([invalid]), under the name the labels read it by. */
    var hasI18n: Boolean
        get() = invalid
        set(value) {
            invalid = value
        }

    /** The number check's code ([errorCode]), under the name the labels read it by. */
    var i18nCode: Int?
        get() = errorCode
        set(value) {
            errorCode = value
        }
    var showDate: Boolean = false
    var dateHidden: Boolean = false
    var dateMillis: Long? = null

    /** The number, under the name the server rule sets it by. */
    var number: String?
        get() = no
        set(value) {
            no = value
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isHadDnd)
        dest.writeValue(isLabelSpam)
        dest.writeString(name)
        dest.writeString(no)
        dest.writeValue(isSpam)
        dest.writeValue(mtp)
        dest.writeValue(category)
        dest.writeValue(updateTime)
        dest.writeString(id)
        dest.writeValue(invalid)
        dest.writeValue(errorCode)
        dest.writeValue(blocked)
        dest.writeValue(isVoiceMail)
        dest.writeValue(type)
        dest.writeValue(status)
        dest.writeString(label)
        dest.writeValue(code)
        dest.writeValue(showDate)
        dest.writeValue(dateHidden)
        dest.writeValue(dateMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallBlockInfo> = object : Parcelable.Creator<CallBlockInfo> {
            override fun createFromParcel(source: Parcel): CallBlockInfo {
                val loader = CallBlockInfo::class.java.classLoader
                return CallBlockInfo(
                    source.readValue(loader) as Boolean,
                    source.readValue(loader) as Boolean,
                    source.readString(),
                    source.readString(),
                    source.readValue(loader) as Boolean,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Long?,
                    source.readString(),
                    source.readValue(loader) as Boolean,
                    source.readValue(loader) as Int?,
                ).apply {
                    blocked = source.readValue(loader) as Boolean
                    isVoiceMail = source.readValue(loader) as Boolean
                    type = source.readValue(loader) as Int?
                    status = source.readValue(loader) as Int?
                    label = source.readString()
                    code = source.readValue(loader) as Int?
                    showDate = source.readValue(loader) as Boolean
                    dateHidden = source.readValue(loader) as Boolean
                    dateMillis = source.readValue(loader) as Long?
                }
            }

            override fun newArray(size: Int): Array<CallBlockInfo?> = arrayOfNulls(size)
        }
    }
}
