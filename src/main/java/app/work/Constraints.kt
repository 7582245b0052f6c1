/*
 * Describes the conditions a piece of work waits for: a network type plus an optional
 * NetworkRequest held in a holder, four device-state flags, and content-URI triggers with their
 * update and max delays. Equality and hashing use every field, and the network part goes through
 * the unwrapped request rather than the holder. The no-argument constructor and DEFAULT both give
 * the unconstrained value, with delays of -1. The copy constructor hands over the same holder and
 * trigger-set references it was given.
 */
package app.work

import android.annotation.SuppressLint
import android.net.NetworkRequest
import android.net.Uri
import androidx.work.NetworkType

class Constraints(val networkHolder: NetworkRequestHolder, val requiredNetworkType: NetworkType, val requiresCharging: Boolean, val requiresDeviceIdle: Boolean, val requiresBatteryNotLow: Boolean, val requiresStorageNotLow: Boolean, val contentTriggerUpdateDelayMillis: Long, val contentTriggerMaxDelayMillis: Long, val contentUriTriggers: Set<ContentUriTrigger>) {

    /**
     * Same values as DEFAULT, so a fresh instance equals it.
     */
    constructor() : this(NetworkRequestHolder(null), NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, emptySet())

    @SuppressLint("NewApi")
    constructor(other: Constraints) : this(other.networkHolder, other.requiredNetworkType, other.requiresCharging, other.requiresDeviceIdle, other.requiresBatteryNotLow, other.requiresStorageNotLow, other.contentTriggerUpdateDelayMillis, other.contentTriggerMaxDelayMillis, other.contentUriTriggers)

    /**
     * A null request passes through this nullable cast; a non-null value that is not a
     * NetworkRequest throws ClassCastException.
     */
    val networkRequest: NetworkRequest?
        get() = this.networkHolder.request as NetworkRequest?

    class ContentUriTrigger(val uri: Uri, val triggerForDescendants: Boolean) {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            // Checks for the exact class, so an instance of a subclass is never equal.
            if (obj != null && Constraints.ContentUriTrigger::class == obj::class) {
                val contentUriTrigger = obj as Constraints.ContentUriTrigger
                return if (this.uri == contentUriTrigger.uri) this.triggerForDescendants == contentUriTrigger.triggerForDescendants else false
            }
            return false
        }

        override fun hashCode(): Int {
            // Hashes the same two fields that equals compares, so equal triggers always get equal
            // hashes.
            return 31 * this.uri.hashCode() + this.triggerForDescendants.hashCode()
        }
    }

    @SuppressLint("NewApi")
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        } else {
            // Checks for the exact runtime class, the same way ContentUriTrigger does.
            val sameClass = obj != null && Constraints::class == obj::class
            if (sameClass) {
                if (this.requiresCharging != (obj as Constraints).requiresCharging) {
                    return false
                }
                if (this.requiresDeviceIdle != obj.requiresDeviceIdle) {
                    return false
                }
                if (this.requiresBatteryNotLow != obj.requiresBatteryNotLow) {
                    return false
                }
                if (this.requiresStorageNotLow != obj.requiresStorageNotLow) {
                    return false
                }
                if (this.contentTriggerUpdateDelayMillis != obj.contentTriggerUpdateDelayMillis) {
                    return false
                }
                if (this.contentTriggerMaxDelayMillis != obj.contentTriggerMaxDelayMillis) {
                    return false
                }
                // Compares the unwrapped requests, so two different holders with equal requests
                // still count as equal.
                if (this.networkRequest != obj.networkRequest) {
                    return false
                }
                // Set equality ignores order, so triggers added in any order match.
                if (this.requiredNetworkType == obj.requiredNetworkType && this.contentUriTriggers == obj.contentUriTriggers) {
                    return true
                }
            }
            return false
        }
    }

    @SuppressLint("NewApi")
    override fun hashCode(): Int {
        // Folds in the network type, then each flag as 1 or 0, multiplying by 31 at each step.
        val flagsHash = ((((this.requiredNetworkType.hashCode() * 31 + (if (this.requiresCharging) 1 else 0)) * 31 + (if (this.requiresDeviceIdle) 1 else 0)) * 31 + (if (this.requiresBatteryNotLow) 1 else 0)) * 31 + (if (this.requiresStorageNotLow) 1 else 0)) * 31
        val updateDelay = this.contentTriggerUpdateDelayMillis
        val maxDelay = this.contentTriggerMaxDelayMillis
        // Each Long becomes an Int by xoring its two halves. For example, -1L xor (-1L ushr 32)
        // gives 0xFFFFFFFF00000000, which toInt turns into 0.
        val i6 = (this.contentUriTriggers.hashCode() + ((flagsHash + (updateDelay xor (updateDelay ushr 32)).toInt()) * 31 + (maxDelay xor (maxDelay ushr 32)).toInt()) * 31) * 31
        // A null request adds 0.
        return i6 + (this.networkRequest?.hashCode() ?: 0)
    }

    @SuppressLint("NewApi")
    override fun toString(): String {
        // Leaves out the network request and ends with ", }".
        return "Constraints{requiredNetworkType=${this.requiredNetworkType}, requiresCharging=${this.requiresCharging}, requiresDeviceIdle=${this.requiresDeviceIdle}, requiresBatteryNotLow=${this.requiresBatteryNotLow}, requiresStorageNotLow=${this.requiresStorageNotLow}, contentTriggerUpdateDelayMillis=${this.contentTriggerUpdateDelayMillis}, contentTriggerMaxDelayMillis=${this.contentTriggerMaxDelayMillis}, contentUriTriggers=${this.contentUriTriggers}, }"
    }

    companion object {
        @JvmField
        val DEFAULT: Constraints

        /**
         * Holds the same values as the no-argument constructor.
         */
        init {
            val set = emptySet<ContentUriTrigger>()
            DEFAULT = Constraints(NetworkRequestHolder(null), NetworkType.NOT_REQUIRED, false, false, false, false, -1, -1, set)
        }
    }
}
