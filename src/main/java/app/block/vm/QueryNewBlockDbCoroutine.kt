package app.block.vm

import android.content.Context
import app.net.ApiException
import app.pricing.util.ResponseData
import app.api.ApiHolder

/**
 * 查询是否有新的集合库
 *
 * @param context
 */
internal class QueryNewBlockDbCoroutine(private val source: BlockStatusViewModel, private val context: Context) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a coroutine body (the loading screen launches it in the app scope). */
    constructor(source: BlockStatusViewModel, context: Context, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(source, context)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
        source.statusFlag.value = false
    }

    /**
     * Failures are dropped silently. Only a successful response with code 0 and non-null data
     * reaches handleBlockResponse.
     */
    suspend operator fun invoke() {
        val c = source.fetchVersionJson()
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
        source.handleBlockResponse(result.getOrThrow(), false)
    }
}

/**
 * Starts the data-update screen's wait: its statusFlag observer runs the query (in the app scope, which
 * sets the flag back to false when it ends) and the progress count.
 */
fun refreshBlockData(viewModel: BlockStatusViewModel) {
    viewModel.statusFlag.value = true
}
