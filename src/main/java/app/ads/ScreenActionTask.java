/*
 * Holds a kind code and two objects, a target and an extra. On invoke it casts them to the types
 * that kind expects and runs one short action: reporting an ad's revenue to a bid manager, opening
 * a number report screen, granting an update after a permission check, storing a header height on
 * a call screen, or posting blocked numbers from a thread screen. Each branch returns Unit.
 */
package app.ads;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import app.block2.BlockFragment;
import app.network.model.BlockType;
import databinding.ActivityContactDetailBinding;
import app.ui.binding.MainLayoutBinding;

import analytics.AnalyticsLogger;
import elbelio.thread.vm.PostBlockedTelsCoroutine;
import elbelio.thread.vm.ThreadViewModel;

import app.ads.model.AdInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several deferred UI actions, chosen by kind.
public final class ScreenActionTask implements Function0 {

    public final int kind;

    public final Object extra;

    public final Object target;

    /**
     * The second argument becomes target and the third becomes extra; passing them the other way
     * round makes the casts in invoke fail.
     */
    public ScreenActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = "";
        Integer num = null;
        Object obj = this.extra;
        // Kinds 0 to 3 have their own branches; any other value takes the default thread-screen
        // branch.
        switch (this.kind) {
            case 0:
                BaseAdController result = (BaseAdController) this.target;
                AdInfo adInfo = result.adInfo;
                int state = adInfo.type;
                // The id string depends on the ad type. Type 4 uses the controller's hashCode,
                // type 11 uses bidResult's hashCode or the text "null" when bidResult is null, and
                // any other type sends "". For example, a type 7 ad reports (price, id, "").
                if (state != 4) {
                    if (state == 11) {
                        AdValueHolder adValueHolder = adInfo.bidResult;
                        if (adValueHolder != null) {
                            num = Integer.valueOf(adValueHolder.hashCode());
                        }
                        str = String.valueOf(num);
                    }
                } else {
                    str = String.valueOf(result.hashCode());
                }
                double revenue = adInfo.price;
                String instanceId = adInfo.id;
                ((strategy.AdBidManager) obj).reportEvent(revenue, instanceId, str);
                return unit;
            case 1:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
                ActivityContactDetailBinding binding = (ActivityContactDetailBinding) obj;
                // An empty number list leaves str as "".
                String str2 = (String) CollectionsKt.firstOrNull(contactDetailActivity.phoneNumbers);
                if (str2 != null) {
                    str = str2;
                }
                // The name text is passed on only when contact info exists; otherwise null is
                // passed.
                String textStr = contactDetailActivity.contactInfo != null ? binding.nameText.getText().toString() : null;
                NumberReportDetailActivity.Launcher.INSTANCE.start(contactDetailActivity, str, textStr, null);
                return unit;
            case 2:
                BlockFragment fragment = (BlockFragment) this.target;
                // The callback and the analytics event run only when permissions are present;
                // otherwise the task does nothing.
                if (fragment.hasPermissions()) {
                    ((Function1) obj).invoke(Boolean.TRUE);
                    AnalyticsLogger.logEvent("block_update_grantall_count");
                }
                return unit;
            case 3:
                ((CallActivity) this.target).swipeStartX = ((MainLayoutBinding) obj).headerLayout.getHeight();
                return unit;
            default:
                ThreadActivity threadActivity = (ThreadActivity) this.target;
                ArrayList list = (ArrayList) obj;
                // Finds the first block type whose select flag is set; extra is reused to hold it,
                // or null when nothing is selected.
                Iterator it = threadActivity.blockTypes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((BlockType) next).getSelect()) {
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                BlockType blockType = (BlockType) obj;
                ThreadViewModel viewModel = threadActivity.getViewModel();
                // With no selection, the coroutine gets a null type id.
                Integer typeId = blockType != null ? Integer.valueOf(blockType.getTypeId()) : null;
                // An empty number list posts nothing; otherwise the post runs in the view model's
                // scope, which cancels it when the view model is cleared.
                if (!list.isEmpty()) {
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostBlockedTelsCoroutine(list, typeId, 1, viewModel, null));
                }
                return unit;
        }
    }
}
