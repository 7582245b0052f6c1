/*
 * Holds a function that turns a DataStore CorruptionException into a replacement value of type T.
 */
package datastore

import androidx.datastore.core.CorruptionException

class CorruptionHandler<T>(
    @JvmField val function: (CorruptionException) -> T
)
