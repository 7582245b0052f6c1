package app.sync.util

import android.content.Context
import app.db.model.CommMessage
import app.helpers2.ConversationHelper

/**
 * Bulk reads and writes of the app's copy of the SMS threads (CommDatabase's conversations and
 * messages tables). The id and number lists go to SQL "IN (...)" lists, so they are handed over in
 * chunks that stay under SQLite's bind-parameter limit.
 */
class DBMessageHelper(private val context: Context) {

    private val conversationDao get() = ConversationHelper.getConversationsDao(context)

    private val messageDao get() = ConversationHelper.getMessagesDao(context)

    /** The stored messages of [threadIds], by thread id. */
    suspend fun getMessagesGroupedByThread(threadIds: List<Long>): Map<Long, List<CommMessage>> {
        val list = getThreadMessages(threadIds)
        return list.groupBy { it.threadId }
    }

    /** The stored messages of [threadIds]. */
    suspend fun getThreadMessages(threadIds: List<Long>): ArrayList<CommMessage> {
        val collection = ArrayList<CommMessage>()
        for (chunk in threadIds.chunked(CHUNK_SIZE)) {
            collection.addAll(messageDao.updateFlags(chunk))
        }
        return collection
    }

    /** Gives the conversations with these numbers the contact's [title] and [photoUri]. */
    suspend fun updateConversationsTitleAndPhotoUri(phoneNumbers: List<String>, title: String, photoUri: String) {
        for (chunk in phoneNumbers.chunked(CHUNK_SIZE)) {
            conversationDao.updateSenderNames(chunk, title, photoUri)
        }
    }

    /** The numbers lost their contact: their conversations show the number again, without a photo. */
    suspend fun updateConversationsTitleAndPhotoUri(phoneNumbers: List<String>) {
        for (chunk in phoneNumbers.chunked(CHUNK_SIZE)) {
            conversationDao.deleteThreadsByIds(chunk)
        }
    }

    /** Gives the messages sent from these numbers the contact's [title] and [photoUri]. */
    suspend fun updateMessagesTitleAndPhotoUri(phoneNumbers: List<String>, title: String, photoUri: String) {
        for (chunk in phoneNumbers.chunked(CHUNK_SIZE)) {
            messageDao.replaceNumbers(chunk, title, photoUri)
        }
    }

    /** The numbers lost their contact: their messages show the number as sender again, without a photo. */
    suspend fun updateMessagesTitleAndPhotoUri(phoneNumbers: List<String>) {
        for (chunk in phoneNumbers.chunked(CHUNK_SIZE)) {
            messageDao.updateIds(chunk)
        }
    }

    suspend fun deleteConversationWithThreadIds(threadIds: List<Long>) {
        for (chunk in threadIds.chunked(CHUNK_SIZE)) {
            conversationDao.deleteByIds(chunk)
        }
    }

    suspend fun deleteMessageWithThreadIds(threadIds: List<Long>) {
        for (chunk in threadIds.chunked(CHUNK_SIZE)) {
            messageDao.deleteIds(chunk)
        }
    }

    private companion object {
        /** SQLite's default limit is 999 bind parameters; two are kept for title and photo. */
        const val CHUNK_SIZE = 997
    }
}
