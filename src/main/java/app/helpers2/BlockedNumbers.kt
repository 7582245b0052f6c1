package app.helpers2

import android.content.Context
import android.provider.BlockedNumberContract

/**
 * True when [number] is on the system block list (BlockedNumberContract). Only the default phone or
 * SMS app may read that list; otherwise, and for an empty number, the answer is false.
 */
fun isInBlockList(context: Context, number: String?): Boolean {
    if (number.isNullOrEmpty()) return false
    return try {
        BlockedNumberContract.isBlocked(context, number)
    } catch (e: Exception) {
        false
    }
}

/**
 * True when [address] is one of [blockedAddresses]: the same text, or the same last nine digits
 * (so "+1 555 010 0199" matches "5550100199").
 */
fun isBlockedAddress(address: String, blockedAddresses: List<String>): Boolean {
    val comparable = address.filter { it.isDigit() }.takeLast(9)
    return blockedAddresses.any {
        it == address || (comparable.isNotEmpty() && it.filter { c -> c.isDigit() }.takeLast(9) == comparable)
    }
}
