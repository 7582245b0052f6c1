/*
 * Click handler for one row that makes its contact the only selected one, then redraws every row
 * and reports the row position through `onPositionSelected`, if set.
 */
package app.contact.adapter

import android.view.View
import app.network.model.BlockType

class ContactClickListener(
    val adapter: ContactItemAdapter,
    val position: Int,
    val contact: BlockType,
) : View.OnClickListener {

    override fun onClick(view: View) {
        for (item in adapter.contacts) {
            // The match uses `equals`, so `contact.select` flips once for each entry equal to it.
            if (item == contact) {
                contact.select = !contact.select
            } else {
                item.select = false
            }
        }

        adapter.notifyDataSetChanged()
        adapter.onPositionSelected?.invoke(position)
    }
}
