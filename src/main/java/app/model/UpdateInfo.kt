/*
 * Carries update details parsed by Gson: integer status, type and force values, an optional
 * redirect URL and package, a version name and code, and a title and description.
 */
package app.model

import com.google.gson.annotations.SerializedName as FieldName

data class UpdateInfo(
    @FieldName("is_latest")
    val isLatest: Int,

    @FieldName("update_type")
    val updateType: Int,

    @FieldName("redirect_url")
    val redirectUrl: String?,

    @FieldName("redirect_package")
    val redirectPackage: String?,

    @FieldName("force_type")
    val forceType: Int,
    
    @FieldName("version")
    val version: String?,

    @FieldName("version_code")
    val versionCode: Long,

    @FieldName("title")
    val title: String?,
    
    @FieldName("descn")
    val descn: String?,
)
