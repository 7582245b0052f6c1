/*
 * Small no-argument actions chosen by kind that need no target object. Kinds 0, 3 and the default
 * only return Unit, kind 1 disables tracking, and kind 2 reports the saved language code of the
 * application to analytics. Kind 4 returns a LiveData holding the stored hide-banner flag.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity;

import app.analytics.LocaleManager;
import app.tracking.TrackingHelper;
import app.logging.KvStore;
import analytics.AnalyticsLogger;

import kotlin.jvm.functions.Function0;

public final class ContactDetailDefaultAction implements Function0 {
    public final int kind;

    public ContactDetailDefaultAction(int i10) {
        this.kind = i10;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unitM = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                return unitM;
            case 1:
                // Passing false switches tracking off; no branch of this class switches it back
                // on.
                TrackingHelper.setEnabled(false);
                return unitM;
            case 2:
                MutableLiveData<Boolean> i0_2Var = LocaleManager.languageChanging;
                // The language is read through the application instance, so it does not depend on
                // any screen being open.
                AnalyticsLogger.setUserLanguage(LocaleManager.getSavedLanguageCode(MyApp.getInstance()));
                return unitM;
            case 3:
                int i11 = EditCardInfoActivity.DEFAULT_VALUE;
                return unitM;
            case 4:
                KvStore kvStore = KvStore.INSTANCE;
                // The hide-banner flag defaults to true when not stored and is wrapped in a new
                // MutableLiveData on each call.
                return new MutableLiveData(KvStore.getBoolean("bind_hide_banner", true));
            default:
                int i12 = ThreadActivity.DEFAULT_VALUE;
                return unitM;
        }
    }
}
