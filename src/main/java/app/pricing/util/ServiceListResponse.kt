/*
 * Wraps the list key holding ServiceEntity items; it is null when the key is absent.
 */
package app.pricing.util

public class ServiceListResponse {
  @com.google.gson.annotations.SerializedName("list")
  public val list: List<ServiceEntity>? = null

}
