/*
 * Shows a checklist of setup tasks whose done state is probed from the device each time initData
 * runs. initData checks notification access, permissions, default app roles, the spam role, the
 * overlay permission and two stored values. It then appends one row per check in a fixed order and
 * puts the count of unfinished rows in the title. The result callbacks chain: a spam-role result
 * asks for the default dialer, and the dialer result finishes the screen. taskRefreshCoroutine
 * builds a shortcut and pins it, and the companion's TaskJob wraps it as a coroutine block.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import android.os.Bundle
import app.ads.ViewBinderFactory
import app.base.AppMVVMActivity
import app.binding.ShortcutInfoCasts
import app.consent.DeviceUtils
import app.dispatch.BlockAndNavActionHandler
import app.helpers2.ActivityUtils
import app.helpers2.BlockListChecker
import app.helpers2.PermissionGuide
import app.home.ItemListAdapter
import app.logging.KvStore
import app.ui.binding.ShortListBinding
import com.obvavo.contact.elbelio.MyApp
import entity.NewbieTaskEntity
import app.helpers.NotificationHelper
import np.NPFog
import app.permission.ContextPermissionChecker
import viewmodel.BaseViewModel

class NewbieTaskActivity : AppMVVMActivity<BaseViewModel, ShortListBinding>(ViewBinderFactory(1) as (android.view.LayoutInflater) -> ShortListBinding) {
    /**
     * The adapter is handed this list object and the click handler reads it through tasks, so both
     * see the rows initData appends here.
     */
    private val taskItems = ArrayList<NewbieTaskEntity>()
    /** The task rows, as the row click handler reads them. */
    val tasks: ArrayList<NewbieTaskEntity> get() = taskItems
    /**
     * Built on first use, which is the assignment in initView, so the adapter exists before it is
     * given to the list view.
     */
    private val adapter by lazy {
        ItemListAdapter(this, taskItems)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The row click handler receives this activity and the tag 4, and reaches the rows through
        // tasks.
        adapter.onPositionSelected = BlockAndNavActionHandler(this@NewbieTaskActivity, 4)
        binding.itemList.adapter = adapter
    }


    override fun onSpamRoleResult(isGranted: Boolean) {
        PermissionGuide.ensureDefaultDialer(
            this
        )
    }

    override fun onDefaultDialerResult(isGranted: Boolean) {
        // RESULT_OK is set only on a grant, but the screen finishes either way, so a refusal
        // returns the caller's default result.
        if (isGranted) {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun onDefaultSmsResult(isGranted: Boolean) {
        // Unlike the dialer result, a refused SMS result keeps the screen open.
        if (isGranted) {
            finish()
        }
    }



    override fun initData() {
        val app = MyApp.instance
        val manager = NotificationHelper(app)
        val isNotificationEnabled: Boolean = manager.notificationManager.areNotificationsEnabled()
        // True only when every check passes: call log read and write, phone state, default SMS app
        // and default dialer; any single failure leaves row 2 incomplete.
        val hasRuntimePermissions = ContextPermissionChecker.hasPermissions(
            this,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.WRITE_CALL_LOG
        ) && ContextPermissionChecker.hasPermissions(this,
            android.Manifest.permission.READ_PHONE_STATE
        ) && BlockListChecker.isDefaultSmsApp(this)
                && BlockListChecker.isDefaultDialer(this)
        val isSpamRoleHeld = BlockListChecker.isSpamRoleHeld(this)
        // The stored int defaults to 1, so row 3 counts as done only after 0 has been stored; a
        // missing key leaves it open.
        val value: Int = KvStore.getInt("axT3zkz17w", 1)
        val isTransitionAnimEnabled = value == 0
        // The stored long defaults to 0, so row 4 is done once any nonzero value is stored.
        val isInAppUpdateRequested = KvStore.getLong("DikTWSrkXXfyXDvy", 0L) != 0L
        val isOverlayPermissionGranted = ContextPermissionChecker.hasPermissions(
            this,
            android.Manifest.permission.SYSTEM_ALERT_WINDOW
        )
        // Each row takes two strings, a row id, a resource id and, last, the probe result for that
        // row.
        taskItems.add(
            NewbieTaskEntity(
                this@NewbieTaskActivity.getString((NPFog.d(2147300862))),
                this@NewbieTaskActivity.getString(
                    (NPFog.d(2147300848))
                ), 1, 2131233224, isNotificationEnabled
            )
        )
        taskItems.add(
            NewbieTaskEntity(
                this@NewbieTaskActivity.getString((NPFog.d(2147300861))),
                this@NewbieTaskActivity.getString(
                    (NPFog.d(2147300855))
                ), 2, 2131233219, hasRuntimePermissions
            )
        )
        taskItems.add(
            NewbieTaskEntity(
                this@NewbieTaskActivity.getString((NPFog.d(2147301186))),
                this@NewbieTaskActivity.getString(
                    (NPFog.d(2147301214))
                ), 7, 2131233223, isSpamRoleHeld
            )
        )
        // Rows are appended with ids 1, 2, 7, 3, 6, 4 in that order, but id 3 is added only when
        // isQOrLater holds; otherwise the list has five rows.
        if (DeviceUtils.isQOrLater()) {
            taskItems.add(
                NewbieTaskEntity(
                    this@NewbieTaskActivity.getString((NPFog.d(2147300856))),
                    this@NewbieTaskActivity.getString(
                        (NPFog.d(2147300850))
                    ), 3, 2131233220, isTransitionAnimEnabled
                )
            )
        }
        taskItems.add(
            NewbieTaskEntity(
                this@NewbieTaskActivity.getString((NPFog.d(2147300863))),
                this@NewbieTaskActivity.getString(
                    (NPFog.d(2147300849))
                ), 6, 2131233221, isOverlayPermissionGranted
            )
        )
        taskItems.add(
            NewbieTaskEntity(
                this@NewbieTaskActivity.getString((NPFog.d(2147300851))),
                this@NewbieTaskActivity.getString(
                    (NPFog.d(2147300852))
                ), 4, 2131233225, isInAppUpdateRequested
            )
        )
        // Number of tasks that are not completed yet
        val remainingCount = taskItems.count { !it.isComplete }
        // The count is passed as a string argument into the title's format string.
        this@NewbieTaskActivity
            .getString(NPFog.d(2147300453), remainingCount.toString()).also {
                title = it
            }
    }

    /**
     * Builds shortcut info from the activity, converts it with asShortcutInfo and passes it to
     * pinDialpadShortcut with 0 as the third argument.
     */
    suspend fun taskRefreshCoroutine(activity: NewbieTaskActivity) {
        val paramContext = ActivityUtils.createShortcut(activity)
        ActivityUtils.pinDialpadShortcut(
            activity,
            ShortcutInfoCasts.asShortcutInfo(paramContext),
            0
        )
    }

    companion object {
        /** Read by the click handlers only to load this class first. */
        const val DEFAULT_INDEX6 = 0

        /** The shortcut task's body (row id 3), in the launch-block form the row click handler passes. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun TaskJob(activity: NewbieTaskActivity, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
            { activity.taskRefreshCoroutine(activity) }
    }
}
