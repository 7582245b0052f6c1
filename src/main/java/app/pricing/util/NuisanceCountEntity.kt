package app.pricing.util

import kotlinx.serialization.Serializable

/**
 * Every count is nullable, so a field absent from the payload decodes to null rather than zero.
 */
@Serializable
public class NuisanceCountEntity(
  @mk.b_2("all") public val all: Int?,
  @mk.b_2("high_risk") public val highRisk: Int?,
  @mk.b_2("yellow_page") public val yellowPage: Int?,
  @mk.b_2("other") public val other: Int?
)
