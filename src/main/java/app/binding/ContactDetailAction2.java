/*
 * Two contact-detail actions chosen by kind: kind 0 shows the report-success ad, and any other
 * kind creates a pie chart adapter for the activity.
 */
package app.binding;

import app.contact.adapter.PieChartAdapter;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactDetailAction2 implements Function0 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailAction2(ContactDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callback is ThreadOrReportAction kind 1, whose invoke calls showReport on
                // this same activity.
                activity.showReportSuccessAd(new ThreadOrReportAction(activity, 1));
                return Unit.INSTANCE;
            default:
                return new PieChartAdapter(activity);
        }
    }
}
