/*
 * Four nullable counts read from the keys all, high_risk, yellow_page and other. The class is
 * annotated for both Gson and kotlinx serialization.
 */
package app.pricing.util

import kotlinx.serialization.Serializable

@Serializable
public class NuisanceCountEntity(
  @com.google.gson.annotations.SerializedName("all") public val all: Int?,
  @com.google.gson.annotations.SerializedName("high_risk") public val highRisk: Int?,
  @com.google.gson.annotations.SerializedName("yellow_page") public val yellowPage: Int?,
  @com.google.gson.annotations.SerializedName("other") public val other: Int?
)
