package app.pricing.util

/**
 * Every field is nullable. deleted and showType are integer flags whose values are not checked
 * here.
 */
public class ServiceEntity {
  @mk.b_2("id")
  public val id: String? = null

  @mk.b_2("type")
  public val type: Int? = null

  @mk.b_2("service_name")
  public val serviceName: String? = null

  @mk.b_2("country_code")
  public val countryCode: String? = null

  @mk.b_2("service_desc")
  public val serviceDesc: String? = null

  @mk.b_2("deleted")
  public val deleted: Int? = null

  @mk.b_2("tel_no")
  public val telNo: String? = null

  @mk.b_2("version")
  public val version: Long? = null

  @mk.b_2("show_type")
  public val showType: Int? = null

  @mk.b_2("category_id")
  public val categoryId: Int? = null

  @mk.b_2("order_num")
  public val orderNum: Int? = null

}
