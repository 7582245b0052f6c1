/*
 * Copies every remote config value into KvStore and then signals that the config is ready. For
 * each key in the union of both key sets, it takes the string from handler.c's container, else
 * from handler.d's, else an empty string with a warning. A key found in the first source also
 * queues each listener in handler.a on handler.b. Only after all keys are written does it mark the
 * config loaded and call AlnoLixCache.injectStrategy.
 */
package app.tracking

import android.util.Log
import app.alnolix.AlnoLixCache
import app.logging.KvStore
import ck.j_2
import ck.k_2
import ck.p_2
import com.google.android.gms.common.util.BiConsumer
import org.json.JSONException

fun FirebaseConfigInjector(config : bk.g_2) {
    val handler = config.g
    // A set, so a key present in both sources is handled only once.
    val set = HashSet<String>()
    set.addAll(k_2.a(handler.c))
    set.addAll(k_2.a(handler.d))
    val hashMap = HashMap<String, p_2>()
    for (str in set) {
        val activatedStore = handler.c
        val activatedContainer = activatedStore.c()
        val value: p_2
        // A JSONException counts as absent, so the lookup falls through to the second source.
        val string : String? = try {
            activatedContainer?.b?.getString(str)
        } catch (e: JSONException) {
            null
        }
        if (string != null) {
            val container = activatedStore.c()
            if (container != null) {
                // Iterates under the lock of handler.a itself while the listener tasks are
                // submitted.
                synchronized(handler.a) {
                    for (consumer in handler.a) {
                        handler.b.execute(j_2(consumer as BiConsumer<*, *>, str, container, 0))
                    }
                }
            }
            // The second p_2 argument marks the branch taken: 2, 1 or 0 in the three cases.
            value = p_2(string, 2)
        } else {
            val defaultsContainer = handler.d.c()
            val defaultString = try {
                defaultsContainer?.b?.getString(str)
            } catch (e: JSONException) {
                null
            }
            if (defaultString != null) {
                value = p_2(defaultString, 1)
            } else {
                Log.w("FirebaseRemoteConfig", "No value of type 'FirebaseRemoteConfigValue' exists for parameter key '" + str + "'.")
                value = p_2("", 0)
            }
        }
        hashMap[str] = value
    }
    for ((key, value) in hashMap) {
        val remoteValue : bk.i_2 = value
        run {
            try {
                // A failure on one key is printed and skipped, and the remaining keys are still
                // written.
                KvStore.putString(key, remoteValue.a())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
    ActivityCallback.setConfigLoaded(true)
    AlnoLixCache.injectStrategy("firebase inject")
}
