/*
 * Holds three handlers for the contact detail screen, chosen by kind. Kind 0 builds the "more"
 * menu from the activity's current state and shows it in a MainListFragment. Kind 1 applies a
 * block state Boolean: it computes a reported flag once and caches it in the view model, updates
 * the block button, the service label and the name, then runs any pending operation. Any other
 * kind opens a message thread for a given string under the contact-permission wrapper.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.contact.adapter.ContactTypeAdapter;
import analytics.AnalyticsLogger;
import ui.cardlabel.CallBlockInfo;
import ui.cardlabel.CardLabelsKt;
import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import databinding.ActivityContactDetailBinding;
import app.network.model.ContactBlockStatus;
import app.network.model.ContactMenuItem;
import app.network.model.ContactMenuType;
import app.dispatch.ClickHandler;
import app.listeners.ClickUtils;
import picker.dialog.MainListFragment;
import app.db.model.CallHistory;
import app.db.model.ContactInfo;
import app.marknum.model.CallRecordEntity;
import app.helpers2.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import app.contact.detail.ContactDetailViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class ContactDetailMenuCallback implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailMenuCallback(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        String str = null;
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int i = ContactDetailActivity.$stable;
                AnalyticsLogger.logEvent("contact_detail_more_click");
                // Items appear in the order they are added. With a saved contact the menu has 7
                // entries (edit, quick, remind, cover, statistics, block, delete); without one it
                // has 4 (quick, remind, statistics, block).
                ArrayList list = new ArrayList<>();
                if (contactDetailActivity.contactInfo != null) {
                    list.add(new ContactMenuItem(ContactMenuType.MENU_EDIT, 2131233075, 2131954364));
                }
                list.add(new ContactMenuItem(ContactMenuType.MENU_QUICK, 2131233076, 2131954371));
                list.add(new ContactMenuItem(ContactMenuType.MENU_REMIND, 2131233077, 2131955324));
                if (contactDetailActivity.contactInfo != null) {
                    list.add(new ContactMenuItem(ContactMenuType.MENU_COVER, 2131233073, 2131954368));
                }
                if (contactDetailActivity.isFirstLoad) {
                    list.add(new ContactMenuItem(ContactMenuType.MENU_STATISTICS_CLOSE, 2131233078, 2131954367));
                } else {
                    list.add(new ContactMenuItem(ContactMenuType.MENU_STATISTICS_OPEN, 2131233079, 2131954365));
                }
                // The block label depends on isAvatarHidden, which kind 1 sets from its Boolean
                // argument.
                list.add(new ContactMenuItem(ContactMenuType.MENU_BLOCK, 2131233072, contactDetailActivity.isAvatarHidden ? 2131954372 : 2131954362));
                if (contactDetailActivity.contactInfo != null) {
                    list.add(new ContactMenuItem(ContactMenuType.MENU_DELETE, 2131233074, 2131954130));
                }
                MainListFragment mainListFragment = new MainListFragment(contactDetailActivity);
                ArrayList items = mainListFragment.items;
                // The items are cleared before the new list is added, so opening the menu again
                // does not duplicate entries.
                items.clear();
                items.addAll(list);
                ((ContactTypeAdapter) mainListFragment.adapterLazy.getValue()).notifyDataSetChanged();
                // The click handler receives the same list as the adapter, so a clicked position
                // maps to the same menu item.
                mainListFragment.pageAdapter = new ClickHandler(2, list, contactDetailActivity);
                mainListFragment.show();
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                int i = ContactDetailActivity.$stable;
                Unit result;
                // A null Boolean returns at once and leaves the UI and the activity state
                // unchanged.
                if (bool == null) {
                    result = Unit.INSTANCE;
                } else {
                    boolean booleanValue = bool;
                    ActivityContactDetailBinding binding = contactDetailActivity.getBinding();
                    contactDetailActivity.isAvatarHidden = booleanValue;
                    ContactDetailViewModel viewModel = contactDetailActivity.getViewModel();
                    // the reported state is computed once from the call block info
                    if (!viewModel.isSaved) {
                        CallBlockInfo session = viewModel.session;
                        boolean isReported;
                        // The session counts as reported if it yields a status text or a date
                        // label. A null session yields neither, so the flag stays false.
                        if ((session != null ? CardLabelsKt.buildStatusText(session, false, R.string.call_block_error_unknown_error, contactDetailActivity) : null) == null) {
                            CallBlockInfo session2 = viewModel.session;
                            if ((session2 != null ? CardLabelsKt.getDateLabel(session2, contactDetailActivity, false) : null) == null) {
                                isReported = false;
                            } else {
                                isReported = true;
                            }
                        } else {
                            isReported = true;
                        }
                        viewModel.isReported = isReported;
                        viewModel.isSaved = true;
                    }
                    // isBlocked follows the cached reported flag, not the Boolean argument. The
                    // block button below uses the argument instead.
                    contactDetailActivity.isBlocked = viewModel.isReported;
                    contactDetailActivity.refreshColors();
                    CallBlockInfo blockInfo = contactDetailActivity.getViewModel().session;
                    // z is true only when a session exists, it has a code, and no saved contact is
                    // loaded.
                    boolean z = blockInfo != null && CardLabelsKt.hasCode(blockInfo) && contactDetailActivity.contactInfo == null;
                    AppCompatTextView appCompatTextView = binding.serviceTypeText;
                    // The label is shown for a blocked number, a coded unsaved session, or a known
                    // service entity. It is enabled only when isBlocked is true.
                    ViewUtils.setVisible(appCompatTextView, contactDetailActivity.isBlocked || z || contactDetailActivity.serviceEntity != null);
                    appCompatTextView.setEnabled(contactDetailActivity.isBlocked);
                    ContactBlockStatus status;
                    // The argument picks BLOCKED or NORMAL, and that status supplies the icon and
                    // the title for the block button.
                    if (booleanValue) {
                        status = ContactBlockStatus.BLOCKED;
                    } else {
                        status = ContactBlockStatus.NORMAL;
                    }
                    Drawable drawable = contactDetailActivity.getDrawable(status.iconRes);
                    AppCompatTextView appCompatTextView2 = binding.blockButton;
                    appCompatTextView2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    appCompatTextView2.setText(contactDetailActivity.getString(status.titleRes));
                    ContactDetailViewModel viewModel2 = contactDetailActivity.getViewModel();
                    // the phone label is resolved lazily and cached in the view model
                    if (!viewModel2.phoneNumberLoaded) {
                        CallBlockInfo session3 = viewModel2.session;
                        viewModel2.phoneNumber = session3 != null ? CardLabelsKt.getPrimaryLabel(session3, contactDetailActivity) : null;
                        viewModel2.phoneNumberLoaded = true;
                    }
                    String phoneNumber = viewModel2.phoneNumber;
                    // A label with visible text goes onto serviceTypeText. The label gets a
                    // trailing drawable only while blocked, and a click listener that receives the
                    // binding.
                    if (!StringUtils.isSpace(phoneNumber)) {
                        appCompatTextView.setText(phoneNumber);
                        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                contactDetailActivity.isBlocked ? contactDetailActivity.getDrawable(NPFog.d(2145792193)) : null, null);
                        ClickUtils.setOnClick(appCompatTextView, new UiActionFunction(0, contactDetailActivity, binding));
                    } else {
                        // The label view is hidden only for a null or empty label. Otherwise it
                        // keeps the visibility set above, and the name falls back in this order:
                        // contact display name, service name, call history name, searched phone.
                        if (phoneNumber == null || phoneNumber.length() == 0) {
                            appCompatTextView.setVisibility(8);
                        }
                        ContactInfo contactInfo = contactDetailActivity.contactInfo;
                        String name;
                        if (contactInfo != null) {
                            name = contactInfo.displayName();
                        } else {
                            CallRecordEntity serviceEntity = contactDetailActivity.serviceEntity;
                            if (serviceEntity != null) {
                                name = serviceEntity.getServiceName();
                            } else {
                                name = null;
                            }
                            if (name == null) {
                                CallHistory searchedContact = contactDetailActivity.callHistory;
                                if (searchedContact != null) {
                                    str = searchedContact.name;
                                }
                                if (str != null) {
                                    name = str;
                                } else {
                                    name = contactDetailActivity.searchedPhone;
                                }
                            }
                        }
                        binding.nameText.setText(name);
                    }
                    // The avatar is refreshed after the name and the label, so it sees the final
                    // state.
                    contactDetailActivity.updateAvatarView();
                    // A pending operation runs once: 1 requests permissions, 2 clicks blockButton, 3
                    // clicks reportButton; operateId is then reset to 0.
                    if (contactDetailActivity.needsReload) {
                        int i2 = contactDetailActivity.operateId;
                        if (i2 != 1) {
                            if (i2 != 2) {
                                if (i2 == 3) {
                                    contactDetailActivity.getBinding().reportButton.performClick();
                                }
                            } else {
                                contactDetailActivity.getBinding().blockButton.performClick();
                            }
                        } else {
                            contactDetailActivity.requestContactPermissions();
                        }
                        // operateId and needsReload are both reset, so a later call of this
                        // handler does not repeat the pending operation.
                        contactDetailActivity.operateId = 0;
                        contactDetailActivity.needsReload = false;
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // For the default kind the argument must be a String. It is passed, with the
                // activity, to the thread action that runs inside runWithContactPermission.
                String str2 = (String) obj;
                int i3 = ContactDetailActivity.$stable;
                AnalyticsLogger.logEvent("contact_profile_sms_click");
                contactDetailActivity.runWithContactPermission(new ThreadOpenAction(contactDetailActivity, str2, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
