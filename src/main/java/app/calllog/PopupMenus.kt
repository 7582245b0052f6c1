package app.calllog

import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.PopupMenu

/**
 * Shows the menu resource [items] as a drop-down of [width] pixels under this view. A picked item
 * goes to [onItemClick]; the drop-down closes when it answers true.
 */
fun View.showMenu(width: Int, items: Int, onItemClick: (MenuItem) -> Boolean) {
    val menu = PopupMenu(context, this).menu
    PopupMenu(context, this).menuInflater.inflate(items, menu)
    val entries = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
    val popup = ListPopupWindow(context)
    popup.anchorView = this
    popup.width = width
    popup.isModal = true
    popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, entries.map { it.title }))
    popup.setOnItemClickListener { _, _, position, _ ->
        if (onItemClick(entries[position])) {
            popup.dismiss()
        }
    }
    popup.show()
}
