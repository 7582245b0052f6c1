/*
 * Picks a Topics client for the running device and wraps it so that callers get results as a
 * ResultFuture. create checks the extension version first and picks the Ext11, Ext5 or Ext4 client
 * from the TopicsManagerService system service. Below extension 4 it falls back to the S-series
 * extension version and tries a loader instead. Each path that yields a client ends in a
 * CommonTopicsImpl, whose getTopics runs the client's call in a coroutine.
 */
package ads.topics

import adservices.TopicsManagerService
import android.content.Context
import android.os.Build
import android.util.Log
import compat.ExtensionVersionProvider
import compat.SdkExtensionVersionProvider
import concurrent.DeferredAdapter
import extensions.ExtensionTopicsClientLoader
import futures.ResultFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsClient
import topics.TopicsClientExt11
import topics.TopicsClientExt4
import topics.TopicsClientExt5
import topics.TopicsClientLoader
import topics.TopicsRequest
import topics.TopicsResult

abstract class TopicsManagerFactory {

    companion object {
        @JvmStatic
        fun create(context: Context): CommonTopicsImpl? {
            // The branches run from the highest extension down, so the first match wins: extension
            // 12 takes Ext11, extensions 5 through 10 take Ext5, and only exactly 4 takes Ext4.
            val topicsManager: TopicsClient? = if (getVersion() >= 11) {
                TopicsClientExt11(context.getSystemService(TopicsManagerService::class.java))
            } else if (getVersion() >= 5) {
                TopicsClientExt5(context.getSystemService(TopicsManagerService::class.java))
            } else if (getVersion() == 4) {
                TopicsClientExt4(context.getSystemService(TopicsManagerService::class.java))
            } else {
                // Below extension 4, the S-series checks decide which loader is tried; this
                // branch yields null when no loader supplies a client.
                if (getSVersion() >= 11) {
                    val loader = ExtensionTopicsClientLoader(context, 1)
                    try {
                        // A missing adservices library surfaces as NoClassDefFoundError, which is
                        // logged.
                        // the loaded client is returned directly on this path
                        return loader.invoke(context)?.let { CommonTopicsImpl(it) }
                    } catch (e: NoClassDefFoundError) {
                        Log.d(
                            "TopicsManager",
                            "Unable to find adservices code, check manifest for uses-library tag, versionS=" + getSVersion()
                        )
                    }
                } else if (getSVersion() >= 9) {
                    val loader = TopicsClientLoader(context, 0)
                    try {
                        // the loaded client is returned directly on this path
                        return loader.invoke(context)?.let { CommonTopicsImpl(it) }
                    } catch (e: NoClassDefFoundError) {
                        Log.d(
                            "TopicsManager",
                            "Unable to find adservices code, check manifest for uses-library tag, versionS=" + getSVersion()
                        )
                    }
                }
                null
            }

            return topicsManager?.let {
                CommonTopicsImpl(topicsManager)
            }
        }

        /**
         * Returns 0 below API 33 without asking the provider, so older devices always reach the
         * S-series fallback in create; each call reads the provider again.
         */
        private fun getVersion(): Int {
            return if (Build.VERSION.SDK_INT >= 33) {
                ExtensionVersionProvider.version()
            } else {
                0
            }
        }

        private fun getSVersion(): Int {
            // Only API 31 and 32 report an S-series version. On API 30 both this and getVersion
            // give 0, so create skips both loaders and returns null.
            return if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                SdkExtensionVersionProvider.version()
            } else {
                0
            }
        }
    }

    class CommonTopicsImpl(@JvmField val delegate: TopicsClient) : TopicsManagerFactory() {

        fun getTopics(request: TopicsRequest): ResultFuture<TopicsResult> {
            // Each call starts a new async job on the main dispatcher in a fresh scope and hands
            // its Deferred to DeferredAdapter to build the returned future.
            return DeferredAdapter.toFuture(
                CoroutineScope(Dispatchers.Main).async { delegate.getTopics(request) }
            )
        }
    }

}
