package app.sync.util

import android.content.Context
import app.db.model.ContactQueryParams
import app.helpers2.ConversationHelper

/** Brings the app's copy of the SMS threads up to date with the system store. */
class MessageHelper(private val context: Context) {

    /**
     * The system store's threads that are new or changed against [cachedConversations] (the stored
     * rows), after storing them. With [removeDeleted], stored threads the system store no longer has
     * are dropped with their messages.
     */
    suspend fun getNewConversations(cachedConversations: List<ContactQueryParams>, removeDeleted: Boolean): ArrayList<ContactQueryParams> {
        val conversations = ArrayList<ContactQueryParams>()
        val current = ConversationHelper.getConversations(context, null)
        for (conversation in current) {
            val cached = cachedConversations.firstOrNull { it.threadId == conversation.threadId }
            if (cached == null || cached.date != conversation.date || cached.snippet != conversation.snippet || cached.read != conversation.read) {
                ConversationHelper.insertOrUpdateConversation(context, conversation)
                conversations.add(conversation)
            }
        }
        if (removeDeleted) {
            val currentIds = current.mapTo(HashSet()) { it.threadId }
            val removed = cachedConversations.map { it.threadId }.filter { it !in currentIds }
            if (removed.isNotEmpty()) {
                val helper = DBMessageHelper(context)
                helper.deleteConversationWithThreadIds(removed)
                helper.deleteMessageWithThreadIds(removed)
            }
        }
        return conversations
    }
}
