/*
 * Declares the account endpoints for Retrofit: each is a suspend POST that sends a JSON object the
 * caller builds and returns the reply wrapped in ApiResponse, so it must be called from a
 * coroutine.
 */
package app.api

import app.net.ApiResponse
import app.pricing.util.UserInfo as ContactState
import app.pricing.util.ProfileData
import app.pricing.util.UserInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** Account endpoints: guest registration, third-party login, profile and check-in. */
interface UserApi {
    @POST("user/register")
    suspend fun register(@Body body: JsonObject): ApiResponse<UserInfo>

    @POST("user/threeLogin")
    suspend fun threeLogin(@Body body: JsonObject): ApiResponse<UserInfo>

    /**
     * ContactState is only an import alias of UserInfo, so this endpoint and the next two return
     * the same type as register and threeLogin.
     */
    @POST("user/getUserInfo")
    suspend fun getUserInfo(@Body body: JsonObject): ApiResponse<ContactState>

    @POST("user/updateUser")
    suspend fun updateUser(@Body body: JsonObject): ApiResponse<ContactState>

    @POST("user/toggleUserInfo")
    suspend fun toggleUserInfo(@Body body: JsonObject): ApiResponse<ContactState>

    @POST("user/setContactInfo")
    suspend fun setContactInfo(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("user/getStatus")
    suspend fun getStatus(@Body body: JsonObject): ApiResponse<ProfileData>

    @POST("user/signIn")
    suspend fun signIn(@Body body: JsonObject): ApiResponse<JsonElement>
}
