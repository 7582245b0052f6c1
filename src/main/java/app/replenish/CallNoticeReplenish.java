/*
 * Posts a reminder notification about the most recent stored call notice and keeps that notice
 * from being announced twice. isEligible admits the latest notice only if it is under a day old
 * and not yet flagged, and deletes it once it is older. shouldShow then fills the shared
 * CALL_NOTICE reason with text and the notice and posts it. On success it sets hasHandlerNotify on
 * the matching entry and saves the whole list as JSON.
 */
package app.replenish;

import android.app.Activity;
import android.content.Context;

import app.analytics.LocaleManager;
import kotlin.coroutines.Continuation;
import app.helpers2.MessageTextUtils;
import json.JsonUtils;
import app.logging.KvStore;
import call.model.CallNoticeModel;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import call.model.CallNoticeStore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CallNoticeReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {
        CallNoticeModel latest = CallNoticeStore.getLatest();
        if (latest == null) return false;
        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        String name = latest.name;
        if (name == null) name = MessageTextUtils.formatPhoneNumber(latest.phoneNumber);
        boolean shown = false;
        if (KvStore.getBoolean("authorize_permission", false) && CallerReminderNotifier.canNotify()) {
            BlockReason reason = BlockReason.CALL_NOTICE;
            // An Activity is used as is; any other context is wrapped by LocaleManager, and if
            // that yields null nothing is posted.
            Context uiContext = context instanceof Activity ? context : null;
            if (uiContext != null || (uiContext = LocaleManager.wrapContext(context)) != null) {
                reason.contentText = uiContext.getString(2131955325, name);
                reason.extraInfo = latest;
                if (notifier.showNotification(context, reason)) {
                    shown = true;
                }
            }
        }

        if (shown) {
            List<CallNoticeModel> all = CallNoticeStore.getAll();
            Object obj = null;
            for (final CallNoticeModel model : all) {

                // Entries are matched by noticeTime alone, so when times are duplicated only the
                // first match is flagged.
                if (model.noticeTime == latest.noticeTime) {
                    obj = model;
                    break;
                }
            }
            final CallNoticeModel model1 = (CallNoticeModel) obj;
            if (model1 != null) {
                model1.hasHandlerNotify = true;
            }
            String json = JsonUtils.toJson(all);
            KvStore.putString("WTfhsKptZYychWVTraMfP2", json);
        }

        return shown;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {
        CallNoticeModel latest = CallNoticeStore.getLatest();
        if (latest != null) {
            long diff = System.currentTimeMillis() - latest.noticeTime;
            // Notices older than a day are dropped instead of shown
            if (diff > 86400000) {
                CallNoticeStore.remove(latest);
                return false;
            }
            // diff must be positive, so a notice stamped now or in the future waits; e.g. one that
            // is 2 h old and unflagged is eligible.
            return diff > 0 && !latest.hasHandlerNotify;
        } else {
            return false;
        }
    }
}
