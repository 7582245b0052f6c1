/*
 * Holds two click and result handlers for the contact detail screen, chosen by kind. Kind 0 dials:
 * with exactly one stored number it calls that number, with several it opens a chooser, and with
 * none it does nothing. Any other kind reads a result map from a report action. On success it
 * shows either a counter notice dialog or an ad prompt dialog, then starts a coroutine that
 * updates the block state. On failure it only shows a toast.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.contact.adapter.ContactChannel;
import app.tracking.AdConfig;
import ads.delegate.BannerOrNativeDelegate;
import app.alnolix.AlnoLixCache;
import analytics.AnalyticsLogger;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.binding.ProfileCardBinding3;
import app.ui.binding.StatsPanelBinding;
import app.network.model.MarkStats;
import app.ads.dialog.AdPromptDialog;
import app.ads.dialog.NoticeDialog;
import app.listeners.ToastUtilsKt;
import app.helpers.AppFeatureUtils;
import app.logging.KvStore;
import json.JsonUtils;
import app.contact.detail.ContactDetailUpdateBlockState;
import app.contact.detail.ContactDetailViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

/**
 * Each instance is fixed to one behaviour at construction, and invoke always returns Unit.
 */
public final class ContactDetailHandler implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailHandler(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        Map map;
        int intValue;
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int size = contactDetailActivity.phoneNumbers.size();
                ArrayList list = contactDetailActivity.phoneNumbers;
                // A list of size 1 calls its only entry directly. A larger list opens the
                // PHONE-channel dialog, whose result goes to ContactDetailActionCallback with kind
                // 1. An empty list falls through both tests and nothing happens.
                if (size == 1) {
                    contactDetailActivity.callPhone((String) list.get(0));
                } else if (list.size() > 1) {
                    contactDetailActivity.showEditDialog(contactDetailActivity.getString(NPFog.d(2147299984)), ContactChannel.PHONE, new ContactDetailActionCallback(contactDetailActivity, 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Entries are read with instanceof checks, so a missing or wrongly typed value
                // takes its default. For example, {"success": "true"} counts as false because the
                // value is a String, and a missing "type" becomes -1.
                map = (Map) obj;
                int i = ContactDetailActivity.$stable;
                Object obj3 = map.get("success");
                Boolean bool = obj3 instanceof Boolean ? (Boolean) obj3 : null;
                boolean booleanValue2 = bool != null ? bool.booleanValue() : false;
                Object obj4 = map.get("type");
                Integer num = obj4 instanceof Integer ? (Integer) obj4 : null;
                intValue = num != null ? num.intValue() : -1;
                // A failed result skips both dialogs and the view-model update and only shows the
                // toast at the end.
                if (booleanValue2) {
                    // A known type (not -1) gets the counter notice dialog. A missing type gets
                    // the AdPromptDialog branch instead, which shows no counter.
                    if (intValue != -1) {
                        // count this report
                        KvStore.putInt(KvStore.getInt("Bdp8kRIvEP", 0) + 1, "Bdp8kRIvEP");
                        NativeOrBannerView nativeOrBannerView = new NativeOrBannerView(contactDetailActivity, null, 6);
                        AnalyticsLogger.logEvent("contact_reportbyblock_count");
                        NoticeDialog noticeDialog = new NoticeDialog(contactDetailActivity);
                        noticeDialog.setListener(contactDetailActivity);
                        // The banner delegate and its visibility update are attached only when an
                        // ad config is cached under this key. Otherwise the banner view is still
                        // added, but nothing is loaded into it.
                        AdConfig peekAd = AlnoLixCache.peekAd("addblocked_banner");
                        if (peekAd != null) {
                            new BannerOrNativeDelegate(nativeOrBannerView, contactDetailActivity, "addblocked_banner", false, false, false, 2131100820, noticeDialog.getLifecycleOwner());
                            nativeOrBannerView.post(new VisibilityUpdater(nativeOrBannerView, peekAd, 7));
                        }
                        noticeDialog.setTitleRes(2131954359);
                        String str = KvStore.getString("mark_status_data");
                        MarkStats markStats;
                        // An empty stored string and a JSON parse error both leave markStats null,
                        // and that sends the badge to the local counter.
                        if (str.length() > 0) {
                            try {
                                markStats = (MarkStats) JsonUtils.gson().fromJson(str, new AppFeatureUtils.MarkStatusTypeToken().getType());
                            } catch (Exception e) {
                                markStats = null;
                            }
                        } else {
                            markStats = null;
                        }
                        // prefer the stored statistics, else the local report counter
                        int count;
                        if (markStats != null) {
                            count = markStats.getValidMarkCount();
                        } else {
                            // The counter has already been incremented at the top of this branch.
                            // For example, with no stored stats and a previous value of 2, the
                            // badge shows "3".
                            count = KvStore.getInt("Bdp8kRIvEP", 0);
                        }
                        String str2 = String.valueOf(count);
                        noticeDialog.showBadge(contactDetailActivity.getColor(NPFog.d(2145926380)), contactDetailActivity.getColor(NPFog.d(2145926371)), str2);
                        noticeDialog.showCloseHint();
                        ((ProfileCardBinding3) noticeDialog.getBinding()).frameOne.addView(nativeOrBannerView);
                        // The dialog's action button runs DispatchThunk with kind 0.
                        NoticeDialog.showAction(noticeDialog, new DispatchThunk(contactDetailActivity, 0));
                        noticeDialog.show();
                    } else {
                        NativeOrBannerView nativeOrBannerView = new NativeOrBannerView(contactDetailActivity, null, 6);
                        AdPromptDialog adPromptDialog = new AdPromptDialog(contactDetailActivity);
                        adPromptDialog.setListener(contactDetailActivity);
                        AdConfig peekAd2 = AlnoLixCache.peekAd("addblocked_banner");
                        if (peekAd2 != null) {
                            new BannerOrNativeDelegate(nativeOrBannerView, contactDetailActivity, "addblocked_banner", false, false, false, 2131100820, adPromptDialog.getLifecycleOwner());
                            nativeOrBannerView.post(new VisibilityUpdater(nativeOrBannerView, peekAd2, 0));
                        }
                        adPromptDialog.setIconImage(2131233276);
                        adPromptDialog.setMessageRes(2131954359);
                        ((StatsPanelBinding) adPromptDialog.getBinding()).textOne.setText(2131954360);
                        ((StatsPanelBinding) adPromptDialog.getBinding()).textOne.setVisibility(0);
                        adPromptDialog.addBannerView(nativeOrBannerView);
                        AdPromptDialog.showSecondaryAction(adPromptDialog, 0, 2131232717, new ContactDetailAction2(contactDetailActivity, 0), 5);
                        adPromptDialog.show();
                    }
                    // Both success branches reach this point. The coroutine runs in the view
                    // model's scope and receives the type, which may be -1, together with the
                    // activity's phone number list.
                    ContactDetailViewModel viewModel = contactDetailActivity.getViewModel();
                    ArrayList arrayList = contactDetailActivity.phoneNumbers;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactDetailUpdateBlockState(viewModel, 1, intValue, arrayList, null));
                } else {
                    ToastUtilsKt.showToastRes(contactDetailActivity, 2131955878);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
