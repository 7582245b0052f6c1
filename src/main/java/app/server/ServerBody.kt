package app.server

import com.google.gson.annotations.SerializedName

/** The decrypted answer of the number-details request: one result per number asked about. */
class ServerBody(
    @SerializedName("results") val results: List<ServerResult>?,
)
