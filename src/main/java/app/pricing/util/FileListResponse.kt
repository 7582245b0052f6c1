/*
 * Wraps a nullable list of FileInfo and a private raw JSON token.
 */
package app.pricing.util

import com.google.gson.annotations.SerializedName as b_2

class FileListResponse(
    @b_2("token")
    private val token: com.google.gson.JsonElement?,
    @b_2("files")
    val files: List<FileInfo>?
)
