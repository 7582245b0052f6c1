/*
 * Packs four small callbacks into one Function1 whose branch is chosen by kind, with target and
 * argument captured at construction and reread by each branch. Kind 0 turns a chosen option index
 * into a reminder time on a CallReminderSheet, or opens a time picker. Kinds 1 and 2 run inserts
 * on the SQLite connection passed to invoke, through a DAO's insertAdapter. The default branch
 * forwards a ContactInfo to a search adapter's callback.
 */
package app.ui.actions;

import androidx.sqlite.SQLiteConnection;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.adapters.ContactSearchAdapter;
import app.db.dao.CallHistoryDaoImpl;
import app.db.dao.MarkNumDao;
import app.db.model.ContactInfo;
import app.marknum.model.CallRecord;
import app.util.HourUtil;
import app.ui.binding.WheelPickerBinding;
import app.callbacks.ContactLookupFunction;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import phone.dialog.TimePickerDialog;

public final class ReminderActionHandler implements Function1 {

    public final int kind;

    /**
     * The expected type depends on kind: CallReminderSheet, CallHistoryDaoImpl, MarkNumDao or
     * ContactSearchAdapter; any other type fails with a ClassCastException inside invoke.
     */
    public final Object target;

    /**
     * Also read according to kind: a FragmentActivity, an ArrayList of rows, a CallRecord or a
     * ContactInfo.
     */
    public final Object argument;

    public ReminderActionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Selected reminder option: fixed delays, or a custom time picker for the last entry
                int intValue = ((Integer) obj).intValue();
                CallReminderSheet callReminderSheet = (CallReminderSheet) this.target;
                // Indices 0 to 3 schedule at now plus 900000, 1800000, 3600000 or 14400000 ms,
                // which is 15 min, 30 min, 1 h or 4 h; any other index opens the picker.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue != 3) {
                                TimePickerDialog timePickerDialog = new TimePickerDialog((FragmentActivity) this.argument);
                                WheelPickerBinding binding = timePickerDialog.getBinding();
                                Lazy lazy = timePickerDialog.hours;
                                String str = (String) CollectionsKt.first((List) lazy.getValue());
                                int timeHour = HourUtil.getHourOfDay();
                                // Current hour and minute are padded to two digits; for example, 7
                                // becomes "07" and 15 stays "15".
                                String g = timeHour < 10 ? "0" + timeHour : String.valueOf(timeHour);
                                int i = Calendar.getInstance().get(12);
                                String g2 = i < 10 ? "0" + i : String.valueOf(i);
                                // The hour wheel starts at the first entry of hours; g goes to
                                // minuteWheel and g2 to secondWheel.
                                timePickerDialog.setWheelSelection(binding.hourWheel, (List) lazy.getValue(), str);
                                timePickerDialog.setWheelSelection(binding.minuteWheel, (List) timePickerDialog.minutes.getValue(), g);
                                timePickerDialog.setWheelSelection(binding.secondWheel, (List) timePickerDialog.periods.getValue(), g2);
                                // The listener is set before show and the sheet is dismissed once
                                // the picker is open, so ReminderTimeListener, not this branch,
                                // handles the time the user picks.
                                timePickerDialog.listener3 = new ReminderTimeListener(callReminderSheet, 0);
                                timePickerDialog.show();
                                callReminderSheet.dismiss();
                            } else {
                                callReminderSheet.scheduleReminder(System.currentTimeMillis() + 14400000);
                            }
                        } else {
                            callReminderSheet.scheduleReminder(System.currentTimeMillis() + 3600000);
                        }
                    } else {
                        callReminderSheet.scheduleReminder(System.currentTimeMillis() + 1800000);
                    }
                } else {
                    callReminderSheet.scheduleReminder(System.currentTimeMillis() + 900000);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection database = (SQLiteConnection) obj;
                ((CallHistoryDaoImpl) this.target).insertAdapter.insert(database, (ArrayList) this.argument);
                return Unit.INSTANCE;
            }
            case 2: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // This is the only branch that returns the insert result instead of Unit.
                return ((MarkNumDao) this.target).insertAdapter.insertAndReturnId(database, (CallRecord) this.argument);
            }
            default: {
                AppCompatImageView view = (AppCompatImageView) obj;
                ContactLookupFunction clickHandler = ((ContactSearchAdapter) this.target).callback;
                // A null callback means no listener is set, so the click is ignored.
                if (clickHandler != null) {
                    clickHandler.invoke((ContactInfo) this.argument);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
