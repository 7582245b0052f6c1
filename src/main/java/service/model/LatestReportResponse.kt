/*
 * Gson-mapped response whose list field holds NuisanceInfo entries.
 */
package service.model

import com.google.gson.annotations.SerializedName as FieldName
import app.pricing.util.NuisanceInfo

data class LatestReportResponse(
    @FieldName("list") var list: List<NuisanceInfo>,
)
