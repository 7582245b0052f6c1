package app.pricing.util

import app.annotations.b_2

/**
 * The caller picks the item type; list may be null, not just empty.
 */
class PhoneBgResponse<T>(
    @b_2("list")
    val list: List<T>?,
)
