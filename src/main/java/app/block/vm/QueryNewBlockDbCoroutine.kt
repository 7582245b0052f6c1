package app.block.vm

import android.content.Context
import app.net.ApiException
import app.pricing.util.ResponseData
import app.remote.ApiHolder

/**
 * 查询是否有新的集合库
 *
 * @param context
 */
internal class QueryNewBlockDbCoroutine(private val source: BlockStatusViewModel, private val context: Context) {
    /**
     * Failures are dropped silently. Only a successful response with code 0 and non-null data
     * reaches handleBlockResponse.
     */
    suspend operator fun invoke() {
        val c = BlockViewModel.fetchVersionJson(source)
        val request = NewBlockNumRequest(ApiHolder.contactApi)
        // The outer catch covers the network call. The inner one covers reading the response.
        val result: Result<ResponseData> = try {
            val response = request(c)
            try {
                val data = response.data
                if (response.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(response.msg, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (result.isFailure) {
            return
        }
        // getOrThrow cannot throw here, because failure returned early above.
        BlockViewModel.handleBlockResponse(source, result.getOrThrow(), isManual = false)
    }
}
