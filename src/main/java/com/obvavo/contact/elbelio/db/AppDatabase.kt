/*
 * Declares the Room database with five DAO accessors and hands out one shared instance per
 * process. getInstance builds it on the first call under a lock. It first tries to load the
 * SQLCipher native library and create its open helper factory. If either step throws, the factory
 * stays null and Room's default helper opens the same file.
 */
package com.obvavo.contact.elbelio.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.dao.BlockRepository
import app.db.dao.MarkNumRepository
import app.db.dao.MarkNumberDao
import dao.ServiceDao
import app.db.dao.SyncService
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

abstract class AppDatabase : RoomDatabase() {
    abstract fun getServiceDao(): ServiceDao
    abstract fun getNuisanceDao(): MarkNumberDao
    abstract fun getBlockNumDao(): BlockRepository
    abstract fun getPhoneIdentifyDao(): SyncService
    abstract fun getMarkNumDao(): MarkNumRepository

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            fun createAppDatabase(context: Context): AppDatabase {
                // Encryption is optional: without SQLCipher the database is opened unencrypted
                val factory = try {
                    // Loading the native library first makes a missing library throw here, where
                    // the catch turns it into a null factory instead of a failure when the
                    // database opens.
                    System.loadLibrary("sqlcipher")
                    SupportOpenHelperFactory("YOUR_DATABASE_PASSPHRASE".toByteArray(Charsets.UTF_8))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // Building from the application context keeps the singleton from holding an
                // Activity.
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                if (factory != null) {
                    builder.openHelperFactory(factory)
                }
                return builder.build()
            }

            // The unlocked read serves the common case. The second check inside synchronized stops
            // two threads that both saw null from building two databases. @Volatile makes the
            // assigned instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: createAppDatabase(context).also { instance = it }
            }
        }
    }
}
