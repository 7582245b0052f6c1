/*
 * Pairs a numeric id and a subscription id with a SIM label.
 */
package app.calllog.model

data class SIMCard(val id: Int, val subscriptionId: Int, val label: String)
