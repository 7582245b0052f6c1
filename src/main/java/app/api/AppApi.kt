/*
 * Declares the app-level server calls as Retrofit suspend functions. Each one POSTs a single JSON
 * object to a path under app/ and returns the reply wrapped in ApiResponse, with a payload type
 * per endpoint. They must be called from a coroutine; ApiHolder builds the one implementation.
 */
package app.api

import app.model.UpdateInfo
import app.net.ApiResponse
import app.pricing.util.ConfigResponse2
import app.pricing.util.DeepConfigEntity
import app.pricing.util.FileListResponse
import app.pricing.util.PhoneBgResponse
import app.pricing.util.ResourceItem
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** App endpoints: remote config, push token, deep links, call backgrounds, ringtones, feedback, uploads. */
interface AppApi {
    @POST("app/getConfig")
    suspend fun getConfig(@Body body: JsonObject): ApiResponse<ConfigResponse2>

    /**
     * Unlike getConfig, the reply here stays raw JSON for the caller to parse.
     */
    @POST("app/fetchConfig")
    suspend fun fetchConfig(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("app/uploadFcmToken")
    suspend fun uploadFcmToken(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("app/submitDeepLink")
    suspend fun submitDeepLink(@Body body: JsonObject): ApiResponse<DeepConfigEntity>

    /**
     * Backgrounds and ringtones share the generic PhoneBgResponse list wrapper, here holding
     * ResourceItem entries.
     */
    @POST("app/getPhoneBgs")
    suspend fun getPhoneBgs(@Body body: JsonObject): ApiResponse<PhoneBgResponse<ResourceItem>>

    @POST("app/getRingtones")
    suspend fun getRingtones(@Body body: JsonObject): ApiResponse<PhoneBgResponse<ResourceItem>>

    @POST("app/submitFeedback")
    suspend fun submitFeedback(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("app/applyFileUpload")
    suspend fun applyFileUpload(@Body body: JsonObject): ApiResponse<FileListResponse>

    @POST("app/uploadFinish")
    suspend fun uploadFinish(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("app/checkVersion")
    suspend fun checkVersion(@Body body: JsonObject): ApiResponse<UpdateInfo>
}
