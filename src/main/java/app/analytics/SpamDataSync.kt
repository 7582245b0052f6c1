/*
 * Pulls the number list from the contact API at most once per interval unless forced, sending the
 * local data version. It decrypts the payload on the IO dispatcher and writes the rows into the
 * local database in batches. The sync timestamp is saved as soon as a response body arrives,
 * before decryption, so a later decryption or insert failure still postpones the next sync.
 * insertRecord separately stores a list of strings as one CallRecord row through the mark-number
 * DAO.
 */
package app.analytics

import app.api.ApiHolder
import app.helpers2.BlockDbHelper
import app.logging.KvStore
import app.marknum.model.CallRecord
import app.marknum.model.CallRecordEntity
import app.net.ApiException
import app.pricing.util.EncryptedPayload
import app.pricing.util.ServiceEntity
import app.pricing.util.ServiceListResponse
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.AppDatabase
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 垃圾号码数据同步管理器
 * 负责从服务器拉取号码数据并分批写入本地数据库
 */
object SpamDataSync {

    private const val BATCH_SIZE = 100
    /**
     * Equals 86,400,000 ms.
     */
    private const val SYNC_INTERVAL_MS = 24 * 60 * 60 * 1000L // 24小时更新一次

    /**
     * 检查并同步数据
     * @param force 是否强制同步 (忽略时间间隔)
     */
    suspend fun syncSpamData(force: Boolean) {
        val lastSyncTime = KvStore.getLong("M4DO0OXH2it5JS9p", 0L)
        val diff = System.currentTimeMillis() - lastSyncTime
        
        // Example: with no stored time, diff is the whole current epoch time, far over the
        // interval, so the first run syncs; a diff of exactly the interval, or a negative one
        // after a clock change, skips.
        if (!force && diff <= SYNC_INTERVAL_MS) {
            // 未到同步时间间隔，跳过
            return
        }
        
        val requestPacket = JsonObject()
        
        val versionDao = BlockDbHelper.getSyncService(MyApp.context)
        val version = versionDao.getDataVersion()
        
        // A null local version is sent as 0.
        requestPacket.addProperty("version", version ?: 0L)
        
        // 只有请求阶段的异常被收集到 result 中，后续处理的异常照常抛出
        val result: Result<EncryptedPayload> = try {
            val response = ApiHolder.contactApi.getAllService(requestPacket)
            val body = response?.data
            if (response?.code == 0 && body != null) {
                Result.success(body)
            } else {
                Result.failure(ApiException(response?.message))
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }

        val bodyData = result.getOrNull()
        if (bodyData != null) {
            // Stamped before decryption and insertion, so their failures do not reset the
            // interval.
            KvStore.saveTimestamp("M4DO0OXH2it5JS9p")

            val decrypted = withContext(Dispatchers.IO) {
                ReMarkDecryptCoroutine(bodyData).run()
            }
            // If decryption returns any other type, the cast throws out of syncSpamData.
            val response2: ServiceListResponse? = decrypted as ServiceListResponse?

            val serviceEntities = response2?.list 
                ?.filter { it.telNo != null } 
                ?.mapNotNull { serviceEntity: ServiceEntity ->
                    if (serviceEntity.telNo == null) return@mapNotNull null
                    // Entries without an id get a fresh random UUID.
                    val id = serviceEntity.id ?: UUID.randomUUID().toString()
                    val tel = serviceEntity.telNo
                    val countryCode = serviceEntity.countryCode 
                    
                    CallRecordEntity(
                        id = id,
                        type = serviceEntity.type,
                        serviceName = serviceEntity.serviceName,
                        countryCode = countryCode,
                        serviceDesc = serviceEntity.serviceDesc,
                        deleted = serviceEntity.deleted,
                        showType = serviceEntity.showType,
                        orderNum = serviceEntity.orderNum,
                        categoryId = serviceEntity.categoryId,
                        telNo = tel,
                        version = serviceEntity.version,
                        status = if (serviceEntity.deleted == 1) 0 else 1
                    )
                }

            // Example: 250 entities are written as batches of 100, 100 and 50; the DAO is fetched
            // again for each batch.
            serviceEntities?.chunked(BATCH_SIZE)?.forEach { batch ->
                BlockDbHelper.getSyncService(MyApp.context).insertEntities(batch)
            }
        }

        // Request-stage failures are only printed, never rethrown.
        result.exceptionOrNull()?.printStackTrace()
    }
    
    @JvmStatic
    suspend fun insertRecord(records: ArrayList<String>, version: Int) {
        val markNumDao = AppDatabase.getInstance(MyApp.context.applicationContext).getMarkNumDao()
        // Both timestamp arguments take the current time, read in two separate calls.
        val callRecord = CallRecord(
            0L,
            1,
            records,
            version,
            0,
            1,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            "",
            "",
            "",
            "",
            ""
        )
        markNumDao.insertMarkNum(callRecord)
    }
}
