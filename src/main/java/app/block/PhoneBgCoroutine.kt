/*
 * Fetches the phone background list and, when it has grown past the size stored in KvStore, shows
 * the rating prompt and stores the new size and a flag.
 */
package app.block

import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import com.google.gson.JsonObject

class PhoneBgCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        val parms = JsonObject()
        ApiHolder.userApi
        runCatching {
            val r = ApiHolder.appApi.getPhoneBgs(parms)
            val data = r.data
            if (r.code == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException(r.msg, null))
            }
        }.getOrElse { Result.failure(it) }
            .getOrNull()
            ?.run {
                // A null list or any failure skips this; e.g. stored 4 with 6 entries posts true
                // and stores 6, and 6 again does nothing.
                if (list != null && list.size > KvStore.getInt("gYuiexOWukjcneQxld3vhm", 0)) {
                    viewModel.showRating.postValue(true)
                    KvStore.putInt(list.size, "gYuiexOWukjcneQxld3vhm")
                    KvStore.putBoolean("PbdgAe6jT2B7mo4LvkMKvJ", true)
                }
            }


    }
}
