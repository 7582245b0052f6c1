package dao

import androidx.lifecycle.LiveData
import app.db.model.ContactGroup

/**
 * Data access for the groups table.
 */
interface GroupDao {
    /** Every group; re-emits whenever the groups table changes. */
    fun getGroups(): LiveData<List<ContactGroup>>
}
