package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppMVVMActivity
import app.calllog.CallRecordFragment
import app.calllog.RingtoneServerFragment
import app.contact.ContactChildFragment
import app.logging.InstallTimeHelper
import app.tracking.RemoteConfigHelper
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * One class serves many callback interfaces; kind picks the branch and target must have the type
 * that branch casts to, or a ClassCastException follows.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    OnCompleteListener<Any?>, ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 2 expects a Uri, kind 4 a ResultData, and any other kind a permission result map.
     */
    override fun onActivityResult(o: Any?) {
        val uri: Uri?
        when (kind) {
            2 -> {
                val target = target as ContactDetailActivity
                uri = o as Uri?
                uri?.let {
                    // A failed persistable grant is swallowed so the photo is still saved in
                    // finally.
                    try {
                        target.contentResolver.takePersistableUriPermission(
                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                        e.toString()
                    } finally {
                        // Runs on success and on failure of the grant, but only for a non-null
                        // uri.
                        target.setResultForImage(uri)
                    }
                }
            }

            4 -> {
                val target = target as CallRecordFragment
                val dat = o as ActivityResult
                // MainActivity is refreshed only on RESULT_OK and only when the fragment is hosted
                // by it.
                if (dat.resultCode == Activity.RESULT_OK) {
                    (target.context as? MainActivity)?.let {
                        it.syncContacts()
                        it.refreshData()
                        it.syncSms()
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val results = o as Map<String, Boolean?>
                // A missing or null entry counts as denied, same as false.
                if (results[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                    val target = target as RingtoneServerFragment
                    val racpos = target.pendingPosition
                    // With no pending position nothing is selected even after the permission is
                    // granted.
                    racpos?.let {
                        target.afterDiffRecycleView(it.toInt())
                    }
                } else {
                    println("fail")
                }
            }
        }
    }

    // The shrinker had also merged media3's own lambdas here (track-selection candidates, the
    // binary seeker's time converter, player-listener events); the library keeps its copies and
    // nothing in the app asks this class for them.
    /*
    override fun create(
        i: Int,
        w: MediaTrackGroup,
        indices: IntArray
    ): ImmutableList<TrackSelector.CandidateTrack> {
        val target = target as TrackSelector.SelectionParameters
        val builder: ImmutableList.Builder<TrackSelector.CandidateTrack> = ImmutableList.builder()
        // Indices must hold at least w.length entries, one per track, or indexing throws.
        for (trackIndex in 0 until w.length) {
            builder.add(
                TrackSelector.CandidateTrack(
                    i,
                    w,
                    trackIndex,
                    target,
                    indices[trackIndex]
                )
            )
        }
        return builder.build()
    }

    override fun toTargetTime(l: Long): Long {
        val target = this.target as StreamMetadata
        // Microseconds to samples, clamped to the valid sample range: 500000 us at 44100 Hz gives
        // 22050, then kept within 0 to totalSamples - 1.
        return MediaUtil.constrainValue(l * target.sampleRate / 1000000, 0, target.totalSamples - 1)
    }

    */

    override fun onRefresh() {
        val target = this.target as ContactChildFragment
        (target.activity as AppMVVMActivity<*, *>).syncContacts()
        (target.activity as AppMVVMActivity<*, *>).refreshData(true)
        // The refresh runs in the fragment lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        target.lifecycle.coroutineScope.launch {
            target.refreshContacts()
        }
    }

    /*
    override fun invoke(p1: Any?) {
        val p1 = p1 as AudioPlayer.Listener
        val target = target as PlaybackSnapshot
        p1.onPlayStateChanged(target.changeReason, target.playing)
    }

    */
    /**
     * The fetching flag is cleared in finally whether the task failed, succeeded or logging threw.
     */
    override fun onComplete(task: Task<Any?>) {
        val target = target
        try {
            if (!task.isSuccessful) {
                val bundle = Bundle().apply {
                    putString("result", "fail")
                }
                // Logging failures are printed and never escape the listener.
                kotlin.runCatching {
                    InstallTimeHelper.logEvent(MyApp.instance, "get_firebase_config", bundle)
                }.onFailure {
                    it.printStackTrace()
                }
            } else {
                // The config is applied on the IO dispatcher in the app scope, after the flag is
                // already cleared.
                MyApp.instance.appScope.launch(Dispatchers.IO) {
                    RemoteConfigHelper.applyConfig(target)
                }
            }
        } finally {
            RemoteConfigHelper.isFetching.set(false)
        }
    }
}
