package app.analytics

/**
 * One country of the block-by-country list (see CountryCodes.kt): its index, lowercase ISO code,
 * dial code and English name.
 */
class BlockCountryEntry(
    @JvmField val id: Int,
    @JvmField val code: String,
    @JvmField val dialCode: Int,
    @JvmField val name: String
) {
    /** The dial code, under the name the list adapter reads. */
    @JvmField
    val count: Int = dialCode
}
