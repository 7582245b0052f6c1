/*
 * Holds the local-service search results and the optional value read from the "token" field.
 */
package service.model

import app.annotations.FieldName

data class SearchLocalServiceResponse(
    @FieldName("list") var list: List<SearchLocalServiceEntity>,
    @FieldName("token") var token: String?,
)
