/*
 * Shared two-argument callback whose kind selects one of three unrelated behaviours. Kind 0
 * handles a tap on a frequent-contact item for HomeAdapter. Kind 1 records a phone-status
 * permission answer on AuthorizeActivity. Any other kind adapts a view holder plus item into a
 * TriFunction call with the holder's binding, the item and the current adapter position. Each
 * branch casts owner, so its runtime type must match the kind.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;
import app.base.AppMVVMActivity;
import app.base2.BindingViewHolder;
import androidx.core.os.BundleKt;
import functions.TriFunction;
import app.viewbinding.RootViewHolder;

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity;

import entity.FrequentlyUsedContactsEntity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeActionHandler implements Function2 {
    public final int kind;
    public final Object owner;

    public HomeActionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                FrequentlyUsedContactsEntity item = (FrequentlyUsedContactsEntity) first;
                // Type 1 dials when a contact is set and otherwise opens
                // FrequentlyUsedContactsActivity. Type 2 dials the stored number. Type 3 opens
                // FrequentlyUsedContactsActivity. Any other type does nothing but still returns
                // Unit.
                int type = item.getType();
                HomeAdapter adapter = (HomeAdapter) this.owner;
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            AnalyticsLogger.logEvent("home_frecontact_edit_click");
                            Context context = adapter.activity;
                            // An empty Pair array produces an empty Bundle, so the activity starts
                            // with no extras.
                            Pair[] pairs = new Pair[0];
                            context.startActivity((new Intent(context, FrequentlyUsedContactsActivity.class)).putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length))));
                        }
                    } else {
                        String phoneNumber = item.getPhoneNumber();
                        // A null number skips both the analytics event and the dial.
                        if (phoneNumber != null) {
                            AnalyticsLogger.logEvent("home_frecontact_click");
                            AppMVVMActivity.dialNumber(adapter.activity, phoneNumber, false, null, 6);
                        }
                    }
                } else if (item.getContact() != null) {
                    AnalyticsLogger.logEvent("home_sos_dial_click");
                    String phoneNumber = item.getPhoneNumber();
                    if (phoneNumber != null) {
                        // Unlike type 2, type 1 logs its event before the null check, and passes
                        // true and 4 to dialNumber instead of false and 6.
                        AppMVVMActivity.dialNumber(adapter.activity, phoneNumber, true, null, 4);
                    }
                } else {
                    AnalyticsLogger.logEvent("home_sos_setting_click");
                    Context context = adapter.activity;
                    Pair[] pairs = new Pair[0];
                    context.startActivity((new Intent(context, FrequentlyUsedContactsActivity.class)).putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length))));
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // The first argument is the boxed permission answer and the second argument is
                // unused.
                boolean allowed = (Boolean) first;
                AuthorizeActivity activity = (AuthorizeActivity) this.owner;
                String eventName;
                if (allowed) {
                    eventName = "new_grant_phonestatus_allow_count";
                } else {
                    eventName = "new_grant_phonestatus_refuse_count";
                }

                // Both answers are logged and then reach saveAuthorizeFlagAndRequest, so a refusal
                // does not stop the flow.
                activity.logGrantEvent(eventName, null);
                activity.saveAuthorizeFlagAndRequest();
                return Unit.INSTANCE;
            }
            default: {
                BindingViewHolder holder = (BindingViewHolder) (RecyclerView.ViewHolder) first;
                RootViewHolder binding = holder.binding;
                // The position is read when the callback fires rather than when the row was bound.
                // It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to the
                // adapter.
                Integer position = holder.getBindingAdapterPosition();
                ((TriFunction) this.owner).invoke(binding, second, position);
                return Unit.INSTANCE;
            }
        }
    }
}
