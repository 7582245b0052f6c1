package app.pricing.util

import com.google.gson.annotations.SerializedName

/**
 * The user's account record as the server returns it (register, login, user info) and as it is
 * cached in the store; a null field means "not sent" (RecordMerger keeps the older value then).
 */
data class UserInfo(
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: Int?,
    @SerializedName("updated_at") val updatedAt: Long?,
    @SerializedName("status") val status: Int?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("extra") val extra: String?,
    /** 3 = signed in through a third-party account. */
    @SerializedName("login_type") val loginType: Int? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    /** The card fields the profile editor uploads (app.callback.CallerActionFunction) and compares with. */
    @SerializedName("family_name") val familyName: String? = null,
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("tel_no") val telNo: String? = null,
    /** Session token sent with every request (CommonParamsInterceptor). */
    @SerializedName("token") val token: String? = null,
)
