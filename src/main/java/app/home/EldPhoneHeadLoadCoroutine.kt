package app.home

import app.phone.helper.FrequentlyUsedContactsHelper
import json.JsonUtils

/**
 * Caches the frequent-contacts list before submitting it, so the cache matches what the list
 * shows.
 */
suspend fun EldPhoneHeadAdapter.loadEldPhoneHead() {
    val favoriteContactsList =
        FrequentlyUsedContactsHelper.getFrequentlyUsedContactsData()
    JsonUtils.gson().cacheList(favoriteContactsList)
    adapter.submitList(favoriteContactsList)
}
