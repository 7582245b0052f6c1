/*
 * Groups the views of a chart summary layout inside a LinearLayoutCompat root: a PieChart from the
 * MPAndroidChart library, an icon and six text labels. All fields are final and set only by the
 * constructor, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

public final class ChartSummaryBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * label1 through label6 are told apart only by their number. Nothing in this class gives them
     * text or meaning beyond their position in the constructor.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label6;

    /**
     * Six AppCompatTextView arguments in a row mean a transposed pair compiles unnoticed, so keep
     * the call in label order.
     */
    public ChartSummaryBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull PieChart pieChart,
                                @NonNull AppCompatImageView iconView,
                                @NonNull AppCompatTextView label1,
                                @NonNull AppCompatTextView label2,
                                @NonNull AppCompatTextView label3,
                                @NonNull AppCompatTextView label4,
                                @NonNull AppCompatTextView label5,
                                @NonNull AppCompatTextView label6) {
        this.rootView = rootView;
        this.pieChart = pieChart;
        this.iconView = iconView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
