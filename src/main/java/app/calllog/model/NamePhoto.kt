/*
 * Pairs a contact display name with an optional photo URI string.
 */
package app.calllog.model

data class NamePhoto(val name: String, val photoUri: String?)
