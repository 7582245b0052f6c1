package app.server

import app.pricing.util.NuisanceInfo
import com.google.gson.annotations.SerializedName

/**
 * What the server knows of one number: its status code and, when it has them, spam data, a
 * call-type verdict or the number's call information.
 */
class ServerResult(
    @SerializedName("code") val code: Int?,
    @SerializedName("nuisance_info") val nuisanceInfo: NuisanceInfo?,
    @SerializedName("call_type") val callType: CallTypeInfo?,
    @SerializedName("call_info") val callInfo: CallInfo?,
)
