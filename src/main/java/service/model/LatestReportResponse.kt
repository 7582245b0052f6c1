/*
 * Wraps the list of nuisance entries read from the "list" field.
 */
package service.model

import app.annotations.FieldName
import app.pricing.util.NuisanceInfo

data class LatestReportResponse(
    @FieldName("list") var list: List<NuisanceInfo>,
)
