package app.pricing.util

/**
 * Each field maps to the key named in mk.b_2 and stays null when absent.
 */
public class ResourceItem {
  @mk.b_2("id")
  public val id: String? = null

  @mk.b_2("type")
  public val type: Int? = null

  @mk.b_2("name")
  private val name: String? = null

  @mk.b_2("cover_url")
  public val coverUrl: String? = null

  @mk.b_2("resource_url")
  public val resourceUrl: String? = null

  @mk.b_2("pay_status")
  public val payStatus: Int? = null

}
