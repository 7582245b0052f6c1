package app.pricing.util

/**
 * Both fields arrive as strings and either may be null.
 */
public class EncryptedPayload {
  @mk.b_2("secret_key")
  public val secretKey: String? = null

  @mk.b_2("data")
  public val `data`: String? = null

}
