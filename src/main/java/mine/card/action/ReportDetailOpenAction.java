/*
 * A no-argument callback that opens NumberReportDetailActivity for one entry of MyReportActivity's
 * list. It keeps the activity, the number and the list position given at construction. When
 * invoked, it looks up the country code of the item at that position and starts the detail screen
 * with the number and that code.
 */
package mine.card.action;

import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity;

import app.model.MyReportListModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportDetailOpenAction implements Function0 {
    public final MyReportActivity activity;
    public final String number;
    public final int position;

    public ReportDetailOpenAction(MyReportActivity myReportActivity, String str, int i) {
        this.activity = myReportActivity;
        this.number = str;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MyReportActivity.DEFAULT_MODE;
        int i2 = NumberReportDetailActivity.NONE;
        MyReportActivity myReportActivity = this.activity;
        // items is read when the callback runs, not when it is built, so the position must still
        // point at the same report then.
        String countryCode = ((MyReportListModel) myReportActivity.items.get(this.position)).getCountryCode();
        // The number comes from construction, while the country code comes from the list item.
        NumberReportDetailActivity.Launcher.INSTANCE.start(myReportActivity, this.number, null, countryCode);
        return Unit.INSTANCE;
    }
}
