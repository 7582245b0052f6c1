package app.pricing.util

import kotlinx.serialization.Serializable

/**
 * Category names may carry translations keyed by locale in categoryNameI18nTexts.
 */
@Serializable
public class ServiceCategoryEntity(
  @mk.b_2("category_id") private val categoryId: Int?,
  @mk.b_2("category_name") public var categoryName: String?,
  @mk.b_2("order_num") private val orderNum: Int?,
  @mk.b_2("category_name_i18n_texts") public val categoryNameI18nTexts: Map<String, String>?
)
