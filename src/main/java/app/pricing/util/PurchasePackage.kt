package app.pricing.util

/**
 * Fields are vals defaulting to null and are filled from the keys named in mk.b_2. Prices stay
 * strings as received, so arithmetic needs explicit parsing.
 */
public class PurchasePackage {
  @mk.b_2("id")
  public val idx: Long? = null

  @mk.b_2("package_id")
  private val packageId: Long? = null

  @mk.b_2("item_id")
  public val itemId: String? = null

  @mk.b_2("item_name")
  private val itemName: String? = null

  @mk.b_2("original_price")
  public val originalPrice: String? = null

  @mk.b_2("discount")
  public val discount: String? = null

  @mk.b_2("final_price")
  public val finalPrice: String? = null

  @mk.b_2("currency")
  private val currency: String? = null

  /**
   * Any of these Int fields may be null when the key is missing.
   */
  @mk.b_2("period")
  public val period: Int? = null

  @mk.b_2("scene")
  public val scene: Int? = null

  @mk.b_2("recommend")
  public val recommend: Int? = null

  @mk.b_2("trial")
  private val trial: Int? = null

  @mk.b_2("trial_days")
  private val trialDays: Int? = null

  @mk.b_2("trial_desc")
  private val trialDesc: String? = null

}
