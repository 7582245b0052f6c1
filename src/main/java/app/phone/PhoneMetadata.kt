package app.phone

/**
 * What the number check knows of one region: its general number pattern ([primaryRegion]) and its
 * patterns of real number types ([secondaryRegion]), both read through libphonenumber.
 */
class PhoneMetadata(val region: String) {
    val primaryRegion = PhoneMetadataRegistry.NumberDesc(region, false)
    val secondaryRegion = PhoneMetadataRegistry.NumberDesc(region, true)
}
