/*
 * Holds two callbacks. The first runs on a click: it opens CallActivity for the selected contact,
 * answers through CallServiceHolder and hides the service's overlay. The second checks an
 * AppUpdateInfo and, when it qualifies, registers an UpdateStateListener and then starts the
 * update flow through the given launcher.
 */
package app.incomingcall

import analytics.AnalyticsLogger
import android.view.View
import app.callhelper.CallServiceHolder
import app.callhelper.UpdateStateListener
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import home.UpdateHost
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import ui.cardlabel.CallBlockInfo
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions as UpdateOptionsFactory

class CallClickHandler(
    private val view: View,
    private val service: CallerCallService,
    private val selectContact: Ref.ObjectRef<CallBlockInfo?>
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        AnalyticsLogger.logEvent("incoming_answer_click")

        val intent = CallActivity.newIntent(
            view.context, contact = selectContact.element
        )

        service.startActivity(intent)
        CallServiceHolder.answer()
        service.hideOverlay(true)
    }
}

class UpdateInfoHandler(
    private val manager: UpdateManager,
    private val launcher: ResultLauncher<androidx.activity.result.IntentSenderRequest>,
    private val host: UpdateHost,
) : Function1<UpdateInfo, Unit> {

    override fun invoke(info: UpdateInfo) {
        // Update type 0 is checked here and is also passed to the builder below, so the flow only
        // starts for a type that this info allows.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(UpdateOptionsFactory.newBuilder(0).build())) {
            // The listener is registered before the flow starts, so the state changes that the
            // flow produces can reach it.
            manager.registerListener(UpdateStateListener(host, manager))
            val builder = UpdateOptionsFactory.newBuilder(0)
            builder.setAllowAssetPackDeletion(true)
            // The bit value 2 is ORed in, so any flags the builder already set are kept.
            // (the builder records the option set above itself; the recovered `flags or 2` was that bookkeeping)
            val options = builder.build()
            manager.startUpdateFlowForResult(info, launcher, options)
        }
    }
}
