/*
 * Checks successful HTTP responses for API code 10012 while no token is stored in KvStore, and in
 * that case re-registers and repeats the request. intercept reads a peeked copy of the body and
 * uses the shared interceptLock so that one thread runs registerAgain while others poll until it
 * is released, then replay their own request. registerAgain clears stored values, calls register,
 * saves the returned user through LaunchHelper and re-sends the request on
 * NetworkModule.apiClient; if registering fails, it proceeds the request again down the current
 * chain.
 */
package app.net

import app.analytics.AccountManager
import app.api.ApiHolder
import app.logging.KvStore
import app.pricing.util.LaunchHelper
import json.JsonUtils
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class TouristInvalidInterceptor : Interceptor {

    companion object {
        /**
         * Held in the companion object, so one lock is shared by every instance; intercept checks
         * isLocked instead of blocking on the lock.
         */
        @JvmField
        val interceptLock: ReentrantLock = ReentrantLock()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val intercept = chain as RealInterceptorChain
        val request = intercept.request()
        var response = intercept.proceed(request)
        // Only 200 responses are examined, and only while the stored token value is empty; any
        // other response passes through unchanged.
        if (response.code != 200) return response
        val token = KvStore.getStringOrEmpty("ZvhbiSts1r7BfgFt")
        if (token.isNotEmpty()) return response
        // 10012: the tourist session is no longer valid
        val tourist = try {
            // A peeked copy is read, so the body stays readable when the response is returned as
            // it is; on the 10012 path the response is closed and replaced.
            val body = response.peekBody(Long.MAX_VALUE).string()
            // Any read or parse failure counts as not 10012, and the response is returned
            // unchanged.
            val parsed = JsonUtils.gson().fromJson(body, ApiResponse::class.java)
            parsed.code == 10012
        } catch (e: Throwable) { false }
        if (!tourist) return response
        // Example: a waiting thread sleeps at most 19 times for 2 s (about 38 s); when the counter
        // reaches 20, the response is returned without a retry.
        if (interceptLock.isLocked) {
            // another thread is re-registering; wait for it to finish
            var attempt = 1
            do {
                if (attempt >= 20) return response
                attempt++
                Thread.sleep(2000L)
            } while (interceptLock.isLocked)
            // After waiting, the request is replayed as a new call on apiClient, not through the
            // chain.
            response.close() // previous response must be closed
            response = executeRequest(request)
        } else if (interceptLock.tryLock()) {
            response.close() // previous response must be closed
            try {
                runBlocking {
                    val result = registerAgain(request, intercept)
                    if (result != null) {
                        response = result
                    }
                }
            } finally {
                // Unlocking in finally releases waiting threads even when registerAgain throws.
                interceptLock.unlock()
            }
        }

        return response
    }

    private suspend fun registerAgain(request: Request, chain: RealInterceptorChain): Response? {
        var response: Response? = null
        try {

            // The first key cleared is the one intercept checks for a token.
            KvStore.putString("ZvhbiSts1r7BfgFt", "")
            KvStore.putString("WS5hxLCx7J6M47L1", "")
            KvStore.putInt(0, "212eqedse3rwqwcx")
            AccountManager.loading.postValue(false)
            val api = ApiHolder.apiService
            val data = try {
                val apiResponse = api.register(JsonObject())
                val body = apiResponse.data
                // Success needs both code 0 and non-null data; any other reply, or an exception
                // from the call, becomes a failed Result.
                if (apiResponse.code == 0 && body != null) {
                    Result.success(body)
                } else {
                    Result.failure(ApiException(apiResponse.message, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (data.isSuccess) {
                val registerInfo = data.getOrNull()!!
                LaunchHelper.saveUser(registerInfo)
                response = executeRequest(request)
            }

            // On failure the original request is sent again down the chain, so the caller gets a
            // fresh response instead of the closed one.
            if (data.isFailure) {
                response = chain.proceed(request)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        }

        // An escaping exception is rethrown as IOException, so the call fails rather than
        // returning the closed original response.
        return response
    }

    /**
     * newBuilder keeps the original headers; the copy is executed synchronously on
     * NetworkModule.apiClient, outside this interceptor chain.
     */
    private fun executeRequest(prev: Request): Response {
        val request = prev.newBuilder().method(prev.method, prev.body).url(prev.url).build()
        return NetworkModule.apiClient.newCall(request).execute()
    }
}
