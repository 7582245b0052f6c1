package app.pricing.util

/**
 * Each field maps to the key named in com.google.gson.annotations.SerializedName and stays null when absent.
 */
public class ResourceItem {
  @com.google.gson.annotations.SerializedName("id")
  public val id: String? = null

  @com.google.gson.annotations.SerializedName("type")
  public val type: Int? = null

  @com.google.gson.annotations.SerializedName("name")
  public val name: String? = null

  @com.google.gson.annotations.SerializedName("cover_url")
  public val coverUrl: String? = null

  @com.google.gson.annotations.SerializedName("resource_url")
  public val resourceUrl: String? = null

  @com.google.gson.annotations.SerializedName("pay_status")
  public val payStatus: Int? = null

}
