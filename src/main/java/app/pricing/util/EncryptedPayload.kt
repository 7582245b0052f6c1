/*
 * Gson model holding a secret key string and a data string.
 */
package app.pricing.util

public class EncryptedPayload {
  @com.google.gson.annotations.SerializedName("secret_key")
  public val secretKey: String? = null

  @com.google.gson.annotations.SerializedName("data")
  public val `data`: String? = null

}
