/*
 * Function1 serving CallActivity in two roles, chosen by actionId. Id 0 takes a SelectionItem from
 * the audio route sheet and applies it through the in-call service. Any other id logs a speaker
 * click and toggles the speaker.
 */
package app.call.ui;

import android.telecom.InCallService;
import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.services.CallerCallService;

import analytics.AnalyticsLogger;
import app.callhelper.CallServiceHolder;
import call.model.SelectionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallSpeakerAction implements Function1 {
    public final int actionId;
    public final CallActivity this$0;

    public CallSpeakerAction(CallActivity callActivity, int i) {
        this.actionId = i;
        this.this$0 = callActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        CallActivity callActivity = this.this$0;
        switch (i) {
            case 0: {
                // Apply the audio route picked in the sheet
                SelectionItem selectionItem = (SelectionItem) obj;
                // Drops the activity's reference to the sheet once a choice arrives.
                callActivity.bottomSheet = null;
                CallerCallService callService = CallServiceHolder.service;
                // The item's id is used directly as the InCallService audio route value.
                int route = selectionItem.itemId;
                InCallService inCallService = CallServiceHolder.service;
                // With no service held, the route is left unchanged and nothing fails.
                if (inCallService != null) {
                    inCallService.setAudioRoute(route);
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                int marker = CallActivity.initMarker;
                AnalyticsLogger.logEvent("calling_speaker_click");
                callActivity.toggleSpeaker();
                return Unit.INSTANCE;
            }
        }
    }
}
