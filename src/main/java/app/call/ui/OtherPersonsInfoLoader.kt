/*
 * Fetches block-list data for a number through BlockHelperManager and returns its result
 * unchanged.
 */
package app.call.ui

import blockhelper.BlockHelperManager

suspend fun updateOtherPersonsInfo(number: String) = BlockHelperManager.fetchByPhone(number)
