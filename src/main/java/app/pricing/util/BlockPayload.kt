package app.pricing.util

import com.google.gson.annotations.SerializedName

/**
 * The decrypted answer of a number query: what the server holds on the number (its marks and how
 * often each was reported), absent when it holds nothing.
 */
class BlockPayload(
    @SerializedName("data") val data: Data?,
)
