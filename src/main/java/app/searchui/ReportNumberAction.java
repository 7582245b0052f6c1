/*
 * A no-argument callback that, when invoked, opens the number report screen from the search
 * activity for one number, passing along the phone number of the result entry at the stored
 * position.
 */
package app.searchui;

import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportNumberAction implements Function0 {
    public final SearchActivity host;

    public final String number;

    public final int position;

    public ReportNumberAction(SearchActivity host, String number, int position) {
        this.host = host;
        this.number = number;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int flag = SearchActivity.DEFAULT_FLAG;
        int none = NumberReportDetailActivity.NONE;
        SearchActivity host = this.host;
        String number = this.number;
        // The result is read when invoke runs, not at construction, so position must index an
        // existing entry in host.results at that moment.
        String cover = host.results.get(position).getPhoneNumber();
        // The null name is the default; the region is the entry's country code (its phoneNumber field).
        NumberReportDetailActivity.Launcher.INSTANCE.start(host, number, null, cover);
        return Unit.INSTANCE;
    }
}
