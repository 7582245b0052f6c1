/*
 * Extension on BlockFragment, run from a coroutine, that logs the click and checks connectivity
 * off the main thread. It then either opens BlockLoadingActivity with a "block" extra or shows a
 * no-network toast.
 */
package app.block2

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkChecker as NetworkUtils
import np.NPFog
import analytics.AnalyticsLogger
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Opens [BlockLoadingActivity] to update the block data when the network is reachable,
 * otherwise shows a toast.
 */
suspend fun BlockFragment.blockUpdateContinuation() {
    // Returns before logging anything when the fragment has no context.
    val context1 = context ?: return
    AnalyticsLogger.logEvent("block_update_click")
    // Runs on Dispatchers.IO. A resolved host returns true at once, while an UnknownHostException
    // falls through to NetworkUtils.isNetworkAvailable(null). Other exceptions propagate to the
    // caller.
    val canConnect = withContext(Dispatchers.IO) {
        val host = if (TextUtils.isEmpty("")) "www.baidu.com" else ""
        try {
            if (InetAddress.getByName(host) != null) {
                return@withContext true
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        NetworkUtils.isNetworkAvailable(null)
    }
    // The result of the IO block alone decides between starting the activity and showing the
    // toast.
    if (canConnect) {
        val intent = Intent(context1, BlockLoadingActivity::class.java).apply {
            putExtra("jZ91FvaFaI", "block")
        }
        context1.startActivity(intent)
    } else {
        val noNet = getString(NPFog.d(2147297410))
        Toast.makeText(activity, noNet, Toast.LENGTH_SHORT).show()
    }
}
