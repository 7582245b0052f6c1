/*
 * Category record for services. categoryName is the only var, so callers can overwrite it after
 * parsing, for example with a value from the string-to-string categoryNameI18nTexts map.
 */
package app.pricing.util

import kotlinx.serialization.Serializable

@Serializable
public class ServiceCategoryEntity(
  @com.google.gson.annotations.SerializedName("category_id") private val categoryId: Int?,
  @com.google.gson.annotations.SerializedName("category_name") public var categoryName: String?,
  @com.google.gson.annotations.SerializedName("order_num") private val orderNum: Int?,
  @com.google.gson.annotations.SerializedName("category_name_i18n_texts") public val categoryNameI18nTexts: Map<String, String>?
)
