/*
 * Scrolls the contact list to the first contact whose sortLetter matches the side-bar letter. It
 * records the target in the fragment's shared scroll fields, then picks a scroll method by
 * comparing the target with the visible range.
 */
package app.contact

import com.obvavo.contact.elbelio.views.SideBar

class LetterScrollListener(private val fragment: ContactChildFragment) : SideBar.TouchingLetterListener {
    override fun onLetterChanged(letter: String) {
        if (letter.isNullOrEmpty()) return
        // With no adapter the position falls back to 0; with no match indexOfFirst gives -1 and
        // nothing scrolls.
        val pos = fragment.contactAdapter?.contacts?.indexOfFirst { contact -> contact.sortLetter == letter}?:0
        if (pos != -1)
        {
            // One is added for the header row, so contact index 4 becomes position 5.
            fragment.scrollPosition = pos +1
            fragment.pendingScroll = false
            val firstVisiblePosition = fragment.layoutManager?.findFirstVisibleItemPosition()?:0
            val lastVisiblePosition = fragment.layoutManager?.findLastVisibleItemPosition()?:0
            val recyclerView = fragment.binding.recyclerView
            when {
                fragment.scrollPosition <= firstVisiblePosition -> recyclerView.smoothScrollToPosition(fragment.scrollPosition)
                fragment.scrollPosition <= lastVisiblePosition -> {
                    // The child index is relative to the first visible row: if that row is 3 and
                    // the target is 5, child 2's top is the scroll distance.
                    val top = recyclerView.getChildAt(fragment.scrollPosition - firstVisiblePosition).top
                    recyclerView.smoothScrollBy(0, top)
                }
                else -> recyclerView.smoothScrollToPosition(fragment.scrollPosition)
            }

        }
    }
}
