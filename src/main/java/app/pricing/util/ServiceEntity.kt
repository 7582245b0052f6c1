/*
 * Gson model for one entry in ServiceListResponse. It carries a name, description, phone number,
 * country code and ordering data. Every field is a nullable val and stays null when its key is
 * absent.
 */
package app.pricing.util

public class ServiceEntity {
  @com.google.gson.annotations.SerializedName("id")
  public val id: String? = null

  @com.google.gson.annotations.SerializedName("type")
  public val type: Int? = null

  @com.google.gson.annotations.SerializedName("service_name")
  public val serviceName: String? = null

  @com.google.gson.annotations.SerializedName("country_code")
  public val countryCode: String? = null

  @com.google.gson.annotations.SerializedName("service_desc")
  public val serviceDesc: String? = null

  /**
   * deleted arrives as an Int, not a Boolean, so callers compare it to a number.
   */
  @com.google.gson.annotations.SerializedName("deleted")
  public val deleted: Int? = null

  @com.google.gson.annotations.SerializedName("tel_no")
  public val telNo: String? = null

  @com.google.gson.annotations.SerializedName("version")
  public val version: Long? = null

  @com.google.gson.annotations.SerializedName("show_type")
  public val showType: Int? = null

  /**
   * Uses the same category_id key as ServiceCategoryEntity.
   */
  @com.google.gson.annotations.SerializedName("category_id")
  public val categoryId: Int? = null

  @com.google.gson.annotations.SerializedName("order_num")
  public val orderNum: Int? = null

}
