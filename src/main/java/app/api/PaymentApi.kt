package app.api

import app.net.ApiResponse
import app.pricing.util.PhoneBgResponse
import app.pricing.util.PurchasePackage
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** Subscription endpoints: the plans on sale, and the server check of a purchase. */
interface PaymentApi {
    @POST("pay/getItems")
    suspend fun getItems(@Body body: JsonObject): ApiResponse<PhoneBgResponse<PurchasePackage>>

    @POST("pay/verifyOrder")
    suspend fun verifyOrder(@Body body: JsonObject): ApiResponse<JsonElement>

    @POST("pay/recoveryOrder")
    suspend fun recoveryOrder(@Body body: JsonObject): ApiResponse<JsonElement>
}
