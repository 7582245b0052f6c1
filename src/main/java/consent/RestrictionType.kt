package consent

/** What a publisher restriction in a TCF consent string requires for a purpose, by its 2-bit code. */
enum class RestrictionType {
    NOT_ALLOWED,
    REQUIRE_CONSENT,
    REQUIRE_LEGITIMATE_INTEREST,
    UNDEFINED;

    companion object {
        @JvmStatic
        fun from(code: Int): RestrictionType = values().getOrElse(code) { UNDEFINED }
    }
}
