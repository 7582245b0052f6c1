/*
 * Runs the long-press action of one dialpad key, built from the fragment, the key's view and its
 * character. Key 0 puts '+' in place of the digit, and key 1 does nothing. Any other key is read
 * as a digit: it either dials the quick-dial contact stored for that digit or, when none is set,
 * records the digit in the dialpad state and shows a guide dialog.
 */
package app.callbacks;

import android.view.View;

import kotlin.text.CharsKt;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.ads.dialog.SimpleDialog;
import app.rendatec.DialpadState;
import app.helpers2.EditTextUtils;
import app.ui.binding.FrameRowBinding;
import app.ui.binding.SearchScreenBinding;
import call.model.ContactEntry;
import call.model.QuickDialChecks;
import phone.dialog.ViewBinderFactory;
import quickcall.QuickCallStore;
import analytics.AnalyticsLogger;

import java.util.Iterator;

import np.NPFog;

public final class LongPressRunnable implements Runnable {
    public final DialpadFragment fragment;
    public final View keyView;
    public final char key;

    public LongPressRunnable(DialpadFragment fragment, View keyView, char key) {
        this.fragment = fragment;
        this.keyView = keyView;
        this.key = key;
    }

    @Override
    public final void run() {
        Object obj;
        View view = this.keyView;
        DialpadFragment dialpadFragment = this.fragment;
        char key = this.key;
        if (key == '0') {
            // Long press on 0 replaces the digit with '+'
            dialpadFragment.deleteLastDigit(view);
            EditTextUtils.insertChar(((SearchScreenBinding) dialpadFragment.getBinding()).searchEditText, '+');
            view.performHapticFeedback(1, 2);
        } else if (key != '1') {
            AnalyticsLogger.logEvent("callpad_num_longpress");
            // digitToInt throws for a character that is not a decimal digit, so only digit keys
            // should reach this branch.
            int digit = CharsKt.digitToInt(key);
            Iterator it = ((Iterable) QuickCallStore.load()).iterator();
            // Linear search for the first stored entry whose id equals the digit; obj stays null
            // when none does.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ContactEntry) obj).id == digit) {
                    break;
                }
            }
            ContactEntry quickDial = (ContactEntry) obj;
            // An entry that exists but counts as empty is treated like a missing one and leads to
            // the guide.
            if (quickDial != null && !QuickDialChecks.isEmpty(quickDial)) {
                // true marks a quick-dial call. The key is then released and the last character of
                // the input is removed, so long-pressing 5 with entry 5 stored dials it without
                // leaving a 5 behind.
                dialpadFragment.dial(quickDial.number, true);
                dialpadFragment.releaseKey(key);
                dialpadFragment.deleteLastDigit(view);
                return;
            }
            ((DialpadState) dialpadFragment.getViewModel()).selectedPosition = CharsKt.digitToInt(key);
            AnalyticsLogger.logEvent("quickdial_addguide_show");
            FragmentActivity parentActivity = dialpadFragment.getActivity();
            // A detached fragment has no activity, so the guide is skipped without notice.
            if (parentActivity != null) {
                SimpleDialog simpleDialog = new SimpleDialog(parentActivity, new ViewBinderFactory(6));
                simpleDialog.visibleFlag = true;
                simpleDialog.enabledFlag = true;
                ((FrameRowBinding) simpleDialog.getViewBinding()).iconView.setImageResource(2131232991);
                ((FrameRowBinding) simpleDialog.getViewBinding()).iconView.setVisibility(0);
                String string = simpleDialog.getContext().getString(NPFog.d(2147301002));
                ((FrameRowBinding) simpleDialog.getViewBinding()).valueText.setText(string);
                ((FrameRowBinding) simpleDialog.getViewBinding()).valueText.setVisibility(0);
                String string2 = simpleDialog.getContext().getString(NPFog.d(2147301001));
                ((FrameRowBinding) simpleDialog.getViewBinding()).labelText.setText(string2);
                ((FrameRowBinding) simpleDialog.getViewBinding()).labelText.setVisibility(0);
                // Only the main button gets an action, through onAction; the second button is set
                // up without a handler in this method.
                LambdaAction action = new LambdaAction(0, parentActivity, simpleDialog);
                AppCompatTextView mainButton = ((FrameRowBinding) simpleDialog.getViewBinding()).subtitleText;
                mainButton.setText(2131954136);
                mainButton.setBackgroundResource(2131232717);
                mainButton.setVisibility(0);
                // The flags are set again after the buttons are configured, and both are true when
                // show runs.
                simpleDialog.visibleFlag = true;
                simpleDialog.onAction = (kotlin.jvm.functions.Function0) action;
                AppCompatTextView secondButton = ((FrameRowBinding) simpleDialog.getViewBinding()).titleText;
                secondButton.setText(2131954127);
                secondButton.setBackgroundResource(2131232710);
                secondButton.setVisibility(0);
                simpleDialog.enabledFlag = true;
                simpleDialog.show();
            }
        }
    }
}
