/*
 * Gson-mapped response holding SearchLocalServiceEntity results and a nullable token.
 */
package service.model

import com.google.gson.annotations.SerializedName as FieldName

data class SearchLocalServiceResponse(
    @FieldName("list") var list: List<SearchLocalServiceEntity>,
    @FieldName("token") var token: String?,
)
