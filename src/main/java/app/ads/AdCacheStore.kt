package app.ads

/**
 * The settlement job's name for the collection the bidding code keeps reported bid prices in
 * ([DefaultValueCollection.INSTANCE], which BidSession reports to and reads its average from).
 */
internal object AdCacheStore {
    val cache: DefaultValueCollection get() = DefaultValueCollection.INSTANCE
}

/** The settlement job's name for [ValueCollection.values]: the stored [CacheKey]s. */
internal val ValueCollection.items: java.util.ArrayList<Any?>
    @Suppress("UNCHECKED_CAST") get() = values as java.util.ArrayList<Any?>
