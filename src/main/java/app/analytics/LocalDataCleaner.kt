package app.analytics

import app.helpers2.BlockDbHelper
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.AppDatabase

/**
 * 本地数据清理器（单例对象）。
 *
 * 触发与控制：
 * - 受存储开关 KV("7AEFq0iwlz") 控制，默认为 true；
 * - 数据库版本低于 3 时不执行清理，直接关闭开关；
 * - 清理返回结果非空时，同步数据并触发一次垃圾号码数据同步；
 * - 流程结束后将开关置为 false。
 */
object LocalDataCleaner {

	suspend fun pruneOldRecords() {
		// 1) 开关默认开启，关闭时直接返回
		if (!KvStore.getBoolean("7AEFq0iwlz", true)) return

		// 2) 仅在数据库版本 >= 3 时执行
		if (AppDatabase.getInstance(MyApp.instance).openHelper.readableDatabase.version < 3) {
			// Clearing the flag here means cleanup never runs on this install, even if the
			// database is upgraded later.
			KvStore.putBoolean("7AEFq0iwlz", false)
			return
		}

		// 3) 清理旧数据，有结果时同步
		val removed = BlockDbHelper.getSyncService(MyApp.instance).cleanOldData()
		// A null result skips syncing, but the flag below is still cleared.
		if (removed != null) {
			// 同步数据
			SpamDataSync.syncSpamData(true)
		}

		// 4) 标记为完成，确保只执行一次
		KvStore.putBoolean("7AEFq0iwlz", false)
	}
}
