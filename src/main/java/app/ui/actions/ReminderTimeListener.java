package app.ui.actions;

import android.view.View;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.views.wheel.WheelView;

import java.util.Calendar;

/**
 * The confirm tap of the reminder's time picker (phone.dialog.TimePickerDialog.listener3, set by
 * ReminderActionHandler kind 0). It reads the picker's three wheels from the tapped view's window:
 * the day (index 0 today, 1 tomorrow), the hour and the minute, whose indexes are their values, and
 * schedules the call-back reminder of the sheet at that time. Kind 0 is the only kind built.
 */
public final class ReminderTimeListener implements View.OnClickListener {
    public final CallReminderSheet sheet;
    public final int kind;

    public ReminderTimeListener(CallReminderSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View root = view.getRootView();
        WheelView dayWheel = root.findViewById(R.id.hourWheel);
        WheelView hourWheel = root.findViewById(R.id.minuteWheel);
        WheelView minuteWheel = root.findViewById(R.id.secondWheel);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem());
        sheet.scheduleReminder(calendar.getTimeInMillis());
    }
}
