/*
 * Supplies DiffUtil's comparison rules for lists of CallHistory rows. A change to any field
 * outside the six checked in areContentsTheSame does not cause the row to be rebound.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil
import app.db.model.CallHistory

/**
 * areContentsTheSame compares displayed fields; areItemsTheSame matches rows by id.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<CallHistory>() {
    /**
     * All six fields must match. A change in any one, such as isStarred going from false to true,
     * makes DiffUtil rebind that row.
     */
    override fun areContentsTheSame(oldItem: CallHistory, newItem: CallHistory): Boolean {
        return oldItem.name == newItem.name && oldItem.phoneNumber == newItem.phoneNumber && oldItem.type == newItem.type && 
               oldItem.isBlocked == newItem.isBlocked && oldItem.isSpam == newItem.isSpam && oldItem.isStarred == newItem.isStarred
    }

    override fun areItemsTheSame(oldItem: CallHistory, newItem: CallHistory): Boolean {
        return oldItem.id == newItem.id
    }
}
