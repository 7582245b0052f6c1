package app.net

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope: code 0 means success, msg tells why otherwise, data holds the body.
 */
class ApiResponse<T>(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: T? = null
) {
    val message: String?
        get() = msg

    /** The data of a successful reply; a non-zero code or missing data throws. */
    fun chkData(): T {
        val body = data
        if (code == 0 && body != null) return body
        throw ApiException(msg, null)
    }
}
