/*
 * Fetches the frequently used contacts, caches a copy through FrequentlyUsedContactsHelper and
 * submits the list to HomeAdapter's inner adapter. EldPhoneHeadLoadCoroutine wraps this work as a
 * suspend lambda that can be launched in a scope.
 */
package app.home

import app.phone.helper.FrequentlyUsedContactsHelper

suspend fun HomeAdapter.loadEldPhoneHead() {
    val favoriteContactsList =
        FrequentlyUsedContactsHelper.getFrequentlyUsedContactsData()
    // toMutableList always builds a new list, so the cache holds its own copy, separate from the
    // list handed to submitList.
    FrequentlyUsedContactsHelper.cacheContactList(favoriteContactsList.toMutableList())
    adapter.submitList(favoriteContactsList)
}

/** Runs [loadEldPhoneHead] in the activity's scope each time [HomeAdapter] binds its row. */
class EldPhoneHeadLoadCoroutine(
    private val adapter: HomeAdapter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adapter.loadEldPhoneHead()
}
