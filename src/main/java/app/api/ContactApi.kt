/*
 * Declares the number-related server calls as Retrofit suspend functions, each a POST of one JSON
 * object under contact/ with the reply wrapped in ApiResponse. Lookup data about numbers comes
 * back as an EncryptedPayload. History, counts, mark types and statistics come back as plain typed
 * models. The submit calls return raw JSON. ApiHolder creates the one implementation, which
 * callers reach under several alias names.
 */
package app.api

import app.pricing.util.ResponseData
import app.model.MyReportListModel
import app.net.ApiResponse
import app.network.model.BlockTypeResponse
import app.network.model.MarkStats
import app.network.model.RewardResponse
import app.pricing.util.EncryptedPayload
import app.pricing.util.NuisanceCountEntity
import app.pricing.util.PhoneBgResponse
import app.pricing.util.ServiceCategoryEntity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Number endpoints: lookups, marks and reports, block lists and service data. Lookup replies come
 * as an [EncryptedPayload] that the caller decrypts with its secret key.
 */
interface ContactApi {
    /**
     * The calls from here through getLatestNuisanceTels share the EncryptedPayload reply, so each
     * caller must decrypt it before it can read any number data.
     */
    @POST("contact/contactCheck")
    suspend fun contactCheck(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/getBlockInfo")
    suspend fun getBlockInfo(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/getPhoneDetails")
    suspend fun getPhoneDetails(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/getMultiTelInfo")
    suspend fun getMultiTelInfo(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/getLatestNuisanceTels")
    suspend fun getLatestNuisanceTels(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    /**
     * Mark history reuses the generic PhoneBgResponse list wrapper with MyReportListModel items,
     * the same wrapper AppApi uses for backgrounds and ringtones.
     */
    @POST("contact/getMyMarkHistory")
    suspend fun getMyMarkHistory(@Body body: JsonObject): ApiResponse<PhoneBgResponse<MyReportListModel>>

    @POST("contact/getNuisanceCount")
    suspend fun getNuisanceCount(@Body body: JsonObject): ApiResponse<NuisanceCountEntity>

    @POST("contact/getNewBlockNum")
    suspend fun getNewBlockNum(@Body body: JsonObject): ApiResponse<ResponseData>

    /**
     * The available mark types arrive as a BlockTypeResponse.
     */
    @POST("contact/markTypes")
    suspend fun markTypes(@Body body: JsonObject): ApiResponse<BlockTypeResponse>

    @POST("contact/getServiceCategory")
    suspend fun getServiceCategory(@Body body: JsonObject): ApiResponse<PhoneBgResponse<ServiceCategoryEntity>>

    /**
     * These three local-service calls again reply with EncryptedPayload, unlike getServiceCategory
     * just above, which returns plain categories.
     */
    @POST("contact/getAllService")
    suspend fun getAllService(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/incrementalUpdateLocalService")
    suspend fun incrementalUpdateLocalService(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    @POST("contact/searchLocalService")
    suspend fun searchLocalService(@Body body: JsonObject): ApiResponse<EncryptedPayload>

    /**
     * Reading a number's marks and marking it with several types both return MarkStats.
     */
    @POST("contact/getTelNoMarkData")
    suspend fun getTelNoMarkData(@Body body: JsonObject): ApiResponse<MarkStats>

    @POST("contact/telNoMarkMultiType")
    suspend fun telNoMarkMultiType(@Body body: JsonObject): ApiResponse<MarkStats>

    /**
     * Returns a RewardResponse rather than raw JSON.
     */
    @POST("contact/telNoMarkTaskReward")
    suspend fun telNoMarkTaskReward(@Body body: JsonObject): ApiResponse<RewardResponse>

    /**
     * From here to the end, every call returns an untyped JsonElement, so the caller decides how,
     * or whether, to read the body.
     */
    @POST("contact/tellMark")
    suspend fun tellMark(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/nuisanceTelMatch")
    suspend fun nuisanceTelMatch(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/submitBlockNumber")
    suspend fun submitBlockNumber(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/submitSystemBlockNumbers")
    suspend fun submitSystemBlockNumbers(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/submitIncomingCalls")
    suspend fun submitIncomingCalls(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/submitShortRingingCall")
    suspend fun submitShortRingingCall(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/shortTimeTel")
    suspend fun shortTimeTel(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("contact/submitErrorNumber")
    suspend fun submitErrorNumber(@Body body: JsonObject): ApiResponse<JsonElement>
}
