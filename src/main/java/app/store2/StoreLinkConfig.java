/*
 * Builds a ReportState describing the Play Store link for the activity's package. hasConsent is
 * true only when the locale's language is one of four codes. isDebug follows the application's
 * right-to-left support flag. isTest is false, userId is the store URL ending in the package name,
 * and deviceId is the store's package name.
 */
package app.store2;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import reportstate.ReportState;

public final class StoreLinkConfig {
    @NotNull
    public final FragmentActivity activity;
    @NotNull
    public final ReportState config;

    public StoreLinkConfig(FragmentActivity activity) {
        this.activity = activity;
        ReportState state = new ReportState();
        // This empty userId is overwritten with the store URL at the end of the constructor.
        state.userId = "";
        state.deviceId = "com.android.vending";
        this.config = state;
        boolean rtlLanguage;
        try {
            // Any throwable while reading the locale, such as a null configuration locale, leaves
            // rtlLanguage false via the catch below.
            String language = activity.getResources().getConfiguration().locale.getLanguage().toLowerCase(Locale.getDefault());
            // Each hash picks a candidate, and equals confirms it. For example, "ar" hashes to
            // 97*31+114 = 3121.
            int hashCode = language.hashCode();
            // Right-to-left languages: ar, fa, iw, ur
            if (hashCode == 3121) {
                rtlLanguage = language.equals("ar");
            } else if (hashCode == 3259) {
                rtlLanguage = language.equals("fa");
            } else if (hashCode == 3374) {
                rtlLanguage = language.equals("iw");
            } else if (hashCode == 3741) {
                rtlLanguage = language.equals("ur");
            } else {
                rtlLanguage = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            rtlLanguage = false;
        }
        this.config.hasConsent = rtlLanguage;
        // 0x400000 is the application flag for right-to-left support
        this.config.isDebug = (this.activity.getApplicationInfo().flags & 0x400000) == 4194304;
        ReportState current = this.config;
        current.isTest = false;
        current.userId = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
        // This reassigns the same value already set at construction.
        this.config.deviceId = "com.android.vending";
    }
}
