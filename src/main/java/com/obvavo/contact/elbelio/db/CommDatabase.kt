/*
 * Declares a second Room database with six DAO accessors, stored in the file comm_database, and
 * keeps one shared instance per process. getInstance uses the same double-checked locking as
 * AppDatabase. It never sets an open helper factory, so Room's default helper always opens this
 * database.
 */
package com.obvavo.contact.elbelio.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.AttachmentDao
import app.db.dao.CallHistoryDao
import app.db.dao.ContactDao
import app.db.dao.ConversationDao
import dao.GroupDao
import app.db.dao.MessageDaoContract

abstract class CommDatabase : RoomDatabase() {
    abstract fun getContactDao(): ContactDao
    abstract fun getConversationDao(): ConversationDao
    abstract fun getGroupDao(): GroupDao
    abstract fun getCallHistoryDao(): CallHistoryDao
    abstract fun getAttachmentDao(): AttachmentDao
    abstract fun getMessageDao(): MessageDaoContract

    companion object {
        @Volatile
        private var instance: CommDatabase? = null

        fun getInstance(context: Context): CommDatabase {
            return instance ?: synchronized(this) {
                // Building from the application context keeps the singleton from holding an
                // Activity. The second null check inside the lock stops a duplicate build when two
                // threads race past the first.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CommDatabase::class.java,
                    "comm_database"
                ).build().also { instance = it }
            }
        }
    }
}
