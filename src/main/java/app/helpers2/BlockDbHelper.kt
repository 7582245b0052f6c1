package app.helpers2

import android.content.Context
import app.db.dao.BlockRepository
import app.db.dao.CallHistoryDao
import app.db.dao.ContactDao
import app.db.dao.MarkNumberDao
import com.obvavo.contact.elbelio.db.AppDatabase
import com.obvavo.contact.elbelio.db.CommDatabase
import dao.ServiceDao

/**
 * Shortcuts from a context to the app's databases and their DAOs.
 */
object BlockDbHelper {
    @JvmStatic
    fun getDatabase(context: Context): AppDatabase = AppDatabase.getInstance(context)

    /** Numbers blocked by the user (BlockNumEntity). */
    @JvmStatic
    fun getBlockRepository(context: Context): BlockRepository = getDatabase(context).getBlockNumDao()





    /** Nuisance numbers from the spam data (nuisance_entity_140). */
    @JvmStatic
    fun markNumberDao(context: Context): MarkNumberDao = getDatabase(context).getNuisanceDao()



    /** Service numbers from the spam data sync (ServiceEntity). */
    @JvmStatic
    fun getSyncService(context: Context): ServiceDao = getDatabase(context).getServiceDao()

    @JvmStatic
    fun callHistoryDao(context: Context): CallHistoryDao = CommDatabase.getInstance(context).getCallHistoryDao()




    @JvmStatic
    fun contactDao(context: Context): ContactDao = CommDatabase.getInstance(context).getContactDao()

}
