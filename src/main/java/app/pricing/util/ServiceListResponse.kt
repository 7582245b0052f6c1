package app.pricing.util

/**
 * list is null when the key is missing, not an empty list.
 */
public class ServiceListResponse {
  @mk.b_2("list")
  public val list: List<ServiceEntity>? = null

}
