/*
 * Describes one purchasable package as parsed from JSON. Several fields are private and have no
 * accessor in this class, so outside code can read only the id, item id, prices, period, scene and
 * recommend values.
 */
package app.pricing.util

/**
 * Fields are vals defaulting to null and are filled from the keys named in com.google.gson.annotations.SerializedName. Prices stay
 * strings as received, so arithmetic needs explicit parsing.
 */
public class PurchasePackage {
  /**
   * Exposed as idx, although the JSON key is id.
   */
  @com.google.gson.annotations.SerializedName("id")
  public val idx: Long? = null

  @com.google.gson.annotations.SerializedName("package_id")
  private val packageId: Long? = null

  @com.google.gson.annotations.SerializedName("item_id")
  public val itemId: String? = null

  @com.google.gson.annotations.SerializedName("item_name")
  private val itemName: String? = null

  /**
   * originalPrice, discount and finalPrice are read as independent strings. Nothing here checks
   * that finalPrice equals originalPrice minus discount.
   */
  @com.google.gson.annotations.SerializedName("original_price")
  public val originalPrice: String? = null

  @com.google.gson.annotations.SerializedName("discount")
  public val discount: String? = null

  @com.google.gson.annotations.SerializedName("final_price")
  public val finalPrice: String? = null

  @com.google.gson.annotations.SerializedName("currency")
  private val currency: String? = null

  @com.google.gson.annotations.SerializedName("period")
  public val period: Int? = null

  @com.google.gson.annotations.SerializedName("scene")
  public val scene: Int? = null

  @com.google.gson.annotations.SerializedName("recommend")
  public val recommend: Int? = null

  /**
   * The trial flag, its day count and its description are all private, so only code inside this
   * class can use them.
   */
  @com.google.gson.annotations.SerializedName("trial")
  private val trial: Int? = null

  @com.google.gson.annotations.SerializedName("trial_days")
  private val trialDays: Int? = null

  @com.google.gson.annotations.SerializedName("trial_desc")
  private val trialDesc: String? = null

}
