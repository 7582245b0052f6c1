/*
 * Dialog shown after a successful check-in. It logs a show event, fills the middle row with
 * today's date in month-day form and attaches click handlers to the first and third rows. All
 * setup happens in initData, since initViews is empty. The dialog's width comes from a dimension
 * resource.
 */
package phone.dialog;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.TripleRowBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import common.Constants;

import org.jetbrains.annotations.NotNull;

import analytics.AnalyticsLogger;

import app.dispatch.CallbackDispatcher;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ViewBindingFactory;
import kotlin.jvm.functions.Function1;

import app.listeners.ClickUtils;

import app.ads.dialog.BindingDialog;

public final class CheckinSuccessFragment extends BindingDialog<TripleRowBinding> {
    @NotNull
    public final FragmentActivity hostActivity;

    public CheckinSuccessFragment(@NotNull FragmentActivity activity) {
        super(activity, (Function1) new ViewBindingFactory(4));
        this.hostActivity = activity;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // Applies a width taken from a dimension resource, with gravity 0.
        BindingDialog.Companion.setDialogLayout(this, this.hostActivity.getResources().getDimensionPixelSize(2131167115), 0);

        AnalyticsLogger.logEvent("checkin_success_show");

        TripleRowBinding binding = getBinding();
        // Formatters are cached in a shared map keyed by their pattern. One SimpleDateFormat per
        // pattern is created on first use, stored, and reused on later shows.
        Map formatMap = (Map) Constants.DATE_FORMATS.get();

        SimpleDateFormat dateFormat = (SimpleDateFormat) formatMap.get("MM-dd");
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("MM-dd");
            formatMap.put("MM-dd", dateFormat);
        }

        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // Example: 5 March formats as "03-05", using the formatter's default time zone.
        String dateString = dateFormat.format(date);
        binding.secondText.setText(dateString);

        // The second row only displays the date and gets no click handler; the first and third
        // rows each get their own dispatcher, which receives this dialog.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 7);
        ClickUtils.setOnClick(binding.firstText, callbackDispatcher);

        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 5);
        ClickUtils.setOnClick(binding.thirdText, clickDispatcher);
    }
}
