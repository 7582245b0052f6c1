package tcf

import android.util.Base64
import tcfbits.ConsentData
import java.util.BitSet

/**
 * The core segment of an IAB TCF v2 consent string (the text before the first '.', as consent
 * tools store it under IABTCF_TCString): purpose consents and the vendor consent and legitimate
 * interest sections. [decode] throws on text that is not such a string.
 */
class ConsentParser private constructor(
    private val purposes: ConsentData,
    private val vendors: ConsentData,
    private val vendorInterests: ConsentData,
) {
    fun purposeBits(): ConsentData = purposes

    fun vendorBits(): ConsentData = vendors

    fun vendorInterestBits(): ConsentData = vendorInterests

    /** Reads bits most significant first, as the TCF format lays them out. */
    private class BitReader(private val bytes: ByteArray) {
        var position = 0

        fun bit(): Boolean {
            val byte = bytes[position / 8].toInt()
            val set = (byte shr (7 - position % 8)) and 1 == 1
            position++
            return set
        }

        fun int(width: Int): Int {
            var value = 0
            repeat(width) { value = (value shl 1) or (if (bit()) 1 else 0) }
            return value
        }

        fun skip(width: Int) {
            position += width
        }

        /** [count] flags for ids 1..count. */
        fun flags(count: Int): ConsentData {
            val set = BitSet()
            for (id in 1..count) if (bit()) set.set(id)
            return ConsentData(set)
        }

        /** A vendor section: its largest id, then either one flag per id or a list of id ranges. */
        fun vendorSection(): ConsentData {
            val maxVendorId = int(16)
            if (!bit()) return flags(maxVendorId)
            val set = BitSet()
            repeat(int(12)) {
                val isRange = bit()
                val start = int(16)
                val end = if (isRange) int(16) else start
                set.set(start, end + 1)
            }
            return ConsentData(set)
        }
    }

    companion object {
        @JvmStatic
        fun decode(tcString: String?): ConsentParser {
            val core = requireNotNull(tcString) { "no consent string" }.substringBefore('.')
            val reader = BitReader(Base64.decode(core, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            val version = reader.int(6)
            require(version == 2) { "unsupported TCF version $version" }
            // created, last updated, CMP id and version, consent screen, language, vendor list
            // version, policy version, service-specific and non-standard-texts flags, special features
            reader.skip(36 + 36 + 12 + 12 + 6 + 12 + 12 + 6 + 1 + 1 + 12)
            val purposes = reader.flags(24)
            // purpose legitimate interests, purpose one treatment, publisher country code
            reader.skip(24 + 1 + 12)
            val vendors = reader.vendorSection()
            val vendorInterests = reader.vendorSection()
            return ConsentParser(purposes, vendors, vendorInterests)
        }
    }
}
