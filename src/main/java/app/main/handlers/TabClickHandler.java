/*
 * Handles a click on a main-tab view. It selects the tab and logs a click event under a short tab
 * name. For the recent, SMS and contact tabs it may then request that tab's runtime permissions. A
 * request goes out at most once per day per tab and only while the permissions are missing. The
 * last prompt time for each tab is kept in KvStore under its own key.
 */
package app.main.handlers;

import kotlin.collections.MapsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.consent.GlobalKt;

import adhandler.AdHandler;

import app.binding.PermissionResultFunction;

import app.callback.NewbieTaskOrMainContactCallback;

import app.logging.KvStore;

import maintab.MainTab;

import analytics.AnalyticsLogger;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.helpers.PermissionHelper;


import app.permission.ContextPermissionChecker;

public final class TabClickHandler implements Function1 {
    public final TabLayout.Tab tab;
    public final MainActivity activity;
    public final MainTab mainTab;

    public TabClickHandler(TabLayout.Tab tab, MainActivity mainActivity, MainTab mainTab) {
        this.tab = tab;
        this.activity = mainActivity;
        this.mainTab = mainTab;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintLayout constraintLayout = (ConstraintLayout) obj;
        int i = MainActivity.DEFAULT_TAB;
        // The tab is selected before logging or any permission request, so a prompt appears over
        // the tab just chosen.
        this.tab.select();
        MainTab mainTab = this.mainTab;
        String action = mainTab.getAction();
        MainActivity mainActivity = this.activity;
        // Maps the action to a short log name, e.g. "ipa_tab_sms" gives "message". An action not
        // in the map is logged as it is.
        String tabName = (String) MapsKt.mapOf(new Pair("ipa_tab_recent", "recent"), new Pair("ipa_tab_contact", "contact"), new Pair("ipa_tab_sms", "message"), new Pair("DATA_EXPIRED", "block"), new Pair("ipa_tab_nearby", "nearby")).get(action);
        AnalyticsLogger.logEvent("ica_tab_click", tabName == null ? action : tabName);
        String action2 = mainTab.getAction();
        // Each tab re-prompts for its permissions only when a day has passed since the last prompt
        switch (action2.hashCode()) {
            case 784543662:
                break;
            case 899107722:
                if (!action2.equals("ipa_tab_recent")) {
                    break;
                } else {
                    String[] permissions = PermissionHelper.getCallLogPermissions();
                    KvStore.INSTANCE.getClass();
                    long lastPrompt = KvStore.getLong("show_call_log_permission", 0L);
                    // Prompts only when at least a day has passed and the permissions are not all
                    // held. Arrays.copyOf keeps exactly two entries: extra ones are dropped and a
                    // shorter array is padded with null.
                    if (GlobalKt.daysBetween(System.currentTimeMillis(), lastPrompt) > 0 && !ContextPermissionChecker.hasPermissions(mainActivity, Arrays.copyOf(permissions, 2))) {
                        AnalyticsLogger.logEvent("home_grant_calllog_show");
                        // The time is saved before the request (putLong takes the value, then the
                        // key), so the next prompt waits a day whatever the user answers.
                        KvStore.putLong(System.currentTimeMillis(), "show_call_log_permission");
                        PermissionHelper.requestPermissions(mainActivity, new AdHandler(mainActivity, 4), permissions);
                    }
                    break;
                }
            case 1339514506:
                if (!action2.equals("ipa_tab_sms")) {
                    break;
                } else {
                    // The SMS tab asks for both reading and sending SMS.
                    String[] permissions2 = {"android.permission.READ_SMS", "android.permission.SEND_SMS"};
                    KvStore.INSTANCE.getClass();
                    long lastPrompt = KvStore.getLong("show_message_permission", 0L);
                    if (GlobalKt.daysBetween(System.currentTimeMillis(), lastPrompt) > 0 && !ContextPermissionChecker.hasPermissions(mainActivity, Arrays.copyOf(permissions2, 2))) {
                        AnalyticsLogger.logEvent("home_grantread_show");
                        // Each tab has its own key, so the daily limits of the tabs do not affect
                        // one another.
                        KvStore.putLong(System.currentTimeMillis(), "show_message_permission");
                        PermissionHelper.requestPermissions(mainActivity, new PermissionResultFunction(mainActivity, 1), permissions2);
                    }
                    break;
                }
            case 1971766481:
                if (!action2.equals("ipa_tab_contact")) {
                    break;
                } else {
                    String[] permissions3 = PermissionHelper.getContactPermissions();
                    KvStore.INSTANCE.getClass();
                    long lastPrompt = KvStore.getLong("show_contact_permission", 0L);
                    // Same rule as the other tabs: day passed and contact permissions not all
                    // granted.
                    if (GlobalKt.daysBetween(System.currentTimeMillis(), lastPrompt) > 0 && !ContextPermissionChecker.hasPermissions(mainActivity, Arrays.copyOf(permissions3, 2))) {
                        AnalyticsLogger.logEvent("home_grant_contact_show");
                        KvStore.putLong(System.currentTimeMillis(), "show_contact_permission");
                        PermissionHelper.requestPermissions(mainActivity, new NewbieTaskOrMainContactCallback(mainActivity, 1), permissions3);
                    }
                    break;
                }
            default:
                break;
        }
        // Always returns Unit, whether or not a prompt was shown.
        return Unit.INSTANCE;
    }
}
