package app.net

import app.logging.KvStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Drops the stored session when the server answers 401, so the next start registers the device
 * again (AccountManager.registerDevice skips registration while a token is stored).
 */
class TokenExpireInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            KvStore.putString("ZvhbiSts1r7BfgFt", "")
        }
        return response
    }
}
