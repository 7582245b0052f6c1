/*
 * Describes one stored file as either Gson or kotlinx.serialization reads it: hash, suffix,
 * bucket, path, file name, upload URL and an integer exists value, all nullable.
 */
package app.pricing.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@SerialName("com.obvavo.contact.elbelio.datasource.entity.FileInfo")
class FileInfo(
    @b_2("hash")
    val hash: String?,
    @b_2("suffix")
    val suffix: String?,
    @b_2("exists")
    val exists: Int?,
    @b_2("bucket")
    val bucket: String?,
    @b_2("path")
    val path: String?,
    @b_2("file_name")
    val fileName: String?,
    @b_2("upload_url")
    val upload: String?,
) {
    /**
     * Declared empty, so extension functions can be attached to FileInfo.Companion.
     */
    companion object
}
