/*
 * Renders a single summary row for a list of call records: a title line, the record count, the
 * total duration, three per-category legend lines and a donut chart whose slices are per-category
 * call counts. setData swaps the list and requests a rebind. onBindViewHolder then derives every
 * figure from that list on each bind, fills in a one-set chart data object whose bounds are set by
 * hand, and hands it to the chart. formatDuration and formatLegendLabel turn second totals and
 * counts into the displayed strings. An empty list hides the chart and shows an icon instead.
 */
package app.contact.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.ChartSummaryBinding;

import kotlin.collections.CollectionsKt;

import components.ChartLegend;
import components.ValueAxis;

import data.DataEntry;
import data.PieDataSeries;
import data.PieSeriesData;
import data.PieSlice;
import data.ValueEntry;

import datasets.DataSeriesSource;
import datasets.PieSeriesSource;


import formatter.PercentValueFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.db.model.CallHistory;

import np.NPFog;

import org.jetbrains.annotations.NotNull;



import utils.DisplayUtils;
import utils.PointOffset;

/**
 * The NotifyDataSetChanged lint is suppressed because setData replaces the whole list and the
 * adapter holds at most one row.
 */
@SuppressLint("NotifyDataSetChanged")
public final class PieChartAdapter extends BaseBindingAdapter {

    @NotNull
    public final androidx.fragment.app.FragmentActivity activity;

    @NotNull
    public String title;

    /**
     * Declared as Object but always read as a List of CallHistory during binding; assigning
     * anything else fails with a ClassCastException on the next bind.
     */
    @NotNull
    public Object entries;
    /**
     * Drives getItemCount, where true means one row and false means none; the constructor sets it
     * to true and nothing here changes it.
     */
    public boolean hasData;

    /**
     * Splits seconds into whole hours and a remainder equal to (seconds mod 3600) / 60.0, printed
     * as an integer when whole and with one decimal otherwise. For 3725 that gives hour 1 and 125
     * / 60.0 = 2.08…, shown as "2.1" inside the hour string. For 120 it gives "2" inside the other
     * string. For 5 the remainder 0.083 is below 0.1, so the result is the literal "0".
     */
    @SuppressLint("StringFormatInvalid")
    @NotNull
    public final String formatDuration(int seconds) {
        final int hour = seconds / 3600;
        final double second = (seconds % 3600) / 60.0;
        final Locale locale = Locale.getDefault();
        // second % 1.0 == 0.0 tests whether the value is whole. The one-decimal form uses the
        // default locale, so its decimal separator can be a comma.
        final String secMod = second % 1.0 == 0.0 ? String.valueOf((int) second) : String.format(locale, "%.1f", second);

        // Hours take priority: exactly 3600 gives hour 1 and remainder "0" and still uses the hour
        // string.
        if (hour > 0) {
            return activity.getString(NPFog.d(2147300040), String.valueOf(hour), secMod);
        } else if (second >= 0.1) {
            return activity.getString(2131954404, secMod);
        } else {
            return "0";
        }
    }

    /**
     * Returns name + ":" + a count string from a format resource, followed by
     * formatDuration(seconds) when the sub-hour remainder is at least 0.1, which needs at least 6
     * seconds past the hour. For count 3 and seconds 120, the duration text is appended after the
     * count text. A multiple of 3600 has remainder 0, so nothing is appended. A zero count always
     * yields "name:0".
     */
    @NotNull
    public final String formatLegendLabel(int count, int seconds, @NotNull String name) {
        final double second = (seconds % 3600) / 60.0;
        String duration = "";

        if (second >= 0.1) {
            duration = "" + formatDuration(seconds);
        }

        if (count > 0) {
            duration = this.host.getString(NPFog.d(2147300046), new Object[]{String.valueOf(count)}) + duration;
        } else {
            duration = "0";
        }
        return name + ":" + duration;
    }

    /**
     * Passes a BindingInflater2 built with 1 as the row inflater. Because the list starts empty,
     * the title blank and hasData true, the row shows the empty state before any data arrives.
     */
    public PieChartAdapter(@NotNull androidx.fragment.app.FragmentActivity activity) {
        super(activity, new BindingInflater2(1));
        this.activity = activity;
        this.hasData = true;
        this.title = "";
        this.entries = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.hasData ? 1 : 0;
    }

    /**
     * Charts the given calls in place of the current ones.
     */
    public final void setData(@NotNull List<CallHistory> calls) {
        // Keeps the list by reference, not as a copy. Every figure is recomputed from it when the
        // row is rebound after notifyDataSetChanged.
        this.entries = calls;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChartSummaryBinding binding = (ChartSummaryBinding) ((BindingViewHolder) holder).binding;
        // label5 shows the title through a format string, label6 the raw record count, and label1
        // the summed duration of all records of every type.
        binding.label5.setText(this.host.getString(NPFog.d(2147300091), this.title));
        binding.label6.setText(String.valueOf(((List) this.entries).size()));
        int secondAll = 0;

        for (CallHistory item : (Iterable<CallHistory>) this.entries) {
            secondAll += item.duration;
        }

        binding.label1.setText(formatDuration(secondAll));

        if (!((Collection) this.entries).isEmpty()) {
            binding.iconView.setVisibility(View.GONE);
            binding.pieChart.setVisibility(View.VISIBLE);
            // Percent mode makes each slice show its share of the total count; the
            // PercentValueFormatter attached below formats those values.
            binding.pieChart.setUsePercentValues(true);
            binding.pieChart.getDescription().enabled = false;

            binding.pieChart.setExtraLeftOffset(0);
            binding.pieChart.setExtraTopOffset(15);
            binding.pieChart.setExtraRightOffset(0);
            binding.pieChart.setExtraBottomOffset(15);

            binding.pieChart.setDragDecelerationFrictionCoef(0.95f);
            binding.pieChart.setDrawHoleEnabled(true);
            binding.pieChart.setHoleColor(Color.WHITE);
            binding.pieChart.setDrawEntryLabels(false);
            binding.pieChart.setTransparentCircleColor(Color.WHITE);
            binding.pieChart.setTransparentCircleAlpha(110);
            binding.pieChart.setRotationAngle(0);
            binding.pieChart.setRotationEnabled(false);
            binding.pieChart.setHighlightPerTapEnabled(true);

            final ChartLegend legend = binding.pieChart.getLegend();
            legend.verticalAlignment = ChartLegend.VerticalAlignment.TOP;
            legend.horizontalAlignment = ChartLegend.HorizontalAlignment.RIGHT;
            legend.orientation = ChartLegend.Orientation.VERTICAL;
            // The chart's built-in legend is turned off; label2, label3 and label4 carry the
            // per-category text instead.
            legend.enabled = false;

            // Type 1 is counted as incoming, 2 as outgoing, and both 3 and 5 as missed. Records of
            // any other type fall into no category, yet they still count toward label6 and the
            // total duration.
            int countIncoming = 0;

            for (CallHistory item : (Iterable<CallHistory>) this.entries) {
                if (item.type == 1) {
                    // throwCountOverflow throws once a count wraps past Integer.MAX_VALUE, so the
                    // throw null after it is never reached.
                    if (++countIncoming < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            int countOutgoing = 0;

            for (CallHistory item : (Iterable<CallHistory>) this.entries) {
                if (item.type == 2) {
                    if (++countOutgoing < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            int countMissed = 0;

            for (CallHistory item : (Iterable<CallHistory>) this.entries) {
                if (item.type == 3 || item.type == 5) {
                    if (++countMissed < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Only incoming and outgoing durations are summed, each from its own filtered copy of
            // the list. The missed legend line is given 0 seconds, so it shows just its count.
            ArrayList<CallHistory> list1 = new ArrayList<>();

            for (Object element : (Iterable<?>) this.entries) {
                int type = ((CallHistory) element).type;

                if (type == 1) {
                    list1.add((CallHistory) element);
                }
            }

            int incomingTotal = 0;

            for (CallHistory item : list1) {
                incomingTotal += item.duration;
            }

            ArrayList<CallHistory> list2 = new ArrayList<>();

            for (Object element : (Iterable<?>) this.entries) {
                int type = ((CallHistory) element).type;

                if (type == 2) {
                    list2.add((CallHistory) element);
                }
            }

            int outgoingTotal = 0;

            for (CallHistory item : list2) {
                outgoingTotal += item.duration;
            }

            binding.label2.setText(formatLegendLabel(countIncoming, incomingTotal, this.host.getString(2131954393)));
            binding.label4.setText(formatLegendLabel(countOutgoing, outgoingTotal, this.host.getString(NPFog.d(2147300042))));
            binding.label3.setText(formatLegendLabel(countMissed, 0, this.host.getString(NPFog.d(2147300085))));

            // Slices hold call counts, not durations, and only categories with a non-zero count
            // get one. Each color is appended in the same branch as its slice, so the two lists
            // stay index-aligned. For counts 4, 0 and 1 this gives slices [incoming 4, missed 1]
            // and two colors.
            ArrayList<DataEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();

            if (countIncoming > 0) {
                String str = this.host.getString(2131954393);
                PieSlice e = new PieSlice(countIncoming, str);
                entries.add(e);
                colors.add(Color.parseColor("#4CAF50"));
            }

            if (countOutgoing > 0) {
                String str = this.host.getString(NPFog.d(2147300042));
                PieSlice e = new PieSlice(countOutgoing, str);
                entries.add(e);
                colors.add(Color.parseColor("#2196F3"));
            }

            if (countMissed > 0) {
                String str = this.host.getString(NPFog.d(2147300085));
                PieSlice e = new PieSlice(countMissed, str);
                entries.add(e);
                colors.add(Color.parseColor("#F44336"));
            }

            // The data set is filled in field by field. yMax starts at -Float.MAX_VALUE and yMin
            // at Float.MAX_VALUE, so the first scanned value replaces each of them.
            final PieDataSeries dataSet = new PieDataSeries();
            dataSet.colors = null;
            dataSet.valueColors = null;
            dataSet.label = "DataSet";
            final ValueAxis.Dependency leftAxis = ValueAxis.Dependency.LEFT;
            dataSet.axisDependency = leftAxis;
            dataSet.highlightEnabled = true;
            dataSet.form = ChartLegend.Form.DEFAULT;
            dataSet.formSize = Float.NaN;
            dataSet.formLineWidth = Float.NaN;
            dataSet.drawValues = true;
            dataSet.drawIcons = true;
            dataSet.iconsOffset = new PointOffset();
            dataSet.valueTextSize = 17;
            dataSet.visible = true;
            dataSet.colors = new ArrayList<>();
            dataSet.valueColors = new ArrayList<>();
            dataSet.colors.add(Color.rgb(140, 234, 255));
            dataSet.valueColors.add(Color.BLACK);
            dataSet.label = "";
            dataSet.yMax = -3.4028235E38F;
            dataSet.yMin = 3.4028235E38F;
            dataSet.xMax = -3.4028235E38F;
            dataSet.xMin = 3.4028235E38F;
            dataSet.values = entries;

            // Only y bounds are scanned, so the x bounds keep their sentinels; slices 4 and 1 give
            // yMin 1 and yMax 4. When every record has an uncounted type, no slices exist and all
            // bounds stay at their sentinels.
            if (!entries.isEmpty()) {
                dataSet.yMax = -3.4028235E38F;
                dataSet.yMin = 3.4028235E38F;
                dataSet.xMax = -3.4028235E38F;
                dataSet.xMin = 3.4028235E38F;

                for (DataEntry e : entries) {
                    ValueEntry b = (PieSlice) e;

                    if (b == null) {
                        continue;
                    }

                    float f = b.value;

                    if (f < dataSet.yMin) {
                        dataSet.yMin = f;
                    }

                    if (f > dataSet.yMax) {
                        dataSet.yMax = f;
                    }
                }
            }

            // Several properties here are assigned twice, and the later value stands. The final
            // state is zero slice space and selection shift via dpToPx(0), value lines at 100%
            // offset with lengths 0.6 and 0.8, and values drawn outside the slices.
            dataSet.sliceSpace = 0f;
            dataSet.selectionShift = 18;
            dataSet.xValuePosition = PieDataSeries.ValuePosition.INSIDE_SLICE;
            dataSet.yValuePosition = PieDataSeries.ValuePosition.INSIDE_SLICE;
            dataSet.valueLineColor = Color.BLACK;
            dataSet.valueLineWidth = 1f;
            dataSet.valueLinePart1OffsetPercentage = 75f;
            dataSet.valueLinePart1Length = 0.3f;
            dataSet.valueLinePart2Length = 0.4f;
            dataSet.useValueColorForLine = true;
            dataSet.sliceSpace = DisplayUtils.dpToPx(0f);
            dataSet.selectionShift = DisplayUtils.dpToPx(0f);
            dataSet.valueLinePart1OffsetPercentage = 100f;
            dataSet.valueLinePart1Length = 0.6f;
            dataSet.valueLinePart2Length = 0.8f;
            dataSet.xValuePosition = PieDataSeries.ValuePosition.OUTSIDE_SLICE;
            dataSet.yValuePosition = PieDataSeries.ValuePosition.OUTSIDE_SLICE;
            // Replaces the single default color with the per-slice colors gathered above.
            dataSet.colors = colors;

            final PieSeriesSource[] dataSets = {dataSet};
            final PieSeriesData data = new PieSeriesData(0);
            data.yMax = -3.4028235E38F;
            data.yMin = 3.4028235E38F;
            data.xMax = -3.4028235E38F;
            data.xMin = 3.4028235E38F;
            data.leftAxisMax = -3.4028235E38F;
            data.leftAxisMin = 3.4028235E38F;
            data.rightAxisMax = -3.4028235E38F;
            data.rightAxisMin = 3.4028235E38F;
            final ArrayList dataSetList = new ArrayList<>();
            dataSetList.add(dataSets[0]);
            data.dataSets = dataSetList;

            // Overall bounds over all data sets, split by axis side
            data.yMax = -3.4028235E38F;
            data.yMin = 3.4028235E38F;
            data.xMax = -3.4028235E38F;
            data.xMin = 3.4028235E38F;

            // With the one left-axis set, the overall y bounds become that set's yMin and yMax,
            // and the x bounds stay at their sentinels.
            for (DataSeriesSource set : (ArrayList<DataSeriesSource>) dataSetList) {
                if (data.yMax < set.getYMax()) {
                    data.yMax = set.getYMax();
                }

                if (data.yMin > set.getYMin()) {
                    data.yMin = set.getYMin();
                }

                if (data.xMax < set.getXMax()) {
                    data.xMax = set.getXMax();
                }

                if (data.xMin > set.getXMin()) {
                    data.xMin = set.getXMin();
                }

                if (set.getAxisDependency() == leftAxis) {
                    if (data.leftAxisMax < set.getYMax()) {
                        data.leftAxisMax = set.getYMax();
                    }

                    if (data.leftAxisMin > set.getYMin()) {
                        data.leftAxisMin = set.getYMin();
                    }
                    continue;
                }

                if (data.rightAxisMax < set.getYMax()) {
                    data.rightAxisMax = set.getYMax();
                }

                if (data.rightAxisMin > set.getYMin()) {
                    data.rightAxisMin = set.getYMin();
                }
            }

            // The axis bounds from the loop above are reset here, so only the two passes below
            // decide the left and right axis bounds.
            data.leftAxisMax = -3.4028235E38F;
            data.leftAxisMin = 3.4028235E38F;
            data.rightAxisMax = -3.4028235E38F;
            data.rightAxisMin = 3.4028235E38F;

            // Axis bounds start from the first data set on that side
            Iterator iterator = dataSetList.iterator();
            DataSeriesSource firstLeft;

            // Walks to the first set on the left axis; the do-while exits on the first match and
            // leaves firstLeft null when no set qualifies.
            do {
                if (!iterator.hasNext()) {
                    firstLeft = null;
                    break;
                }
                firstLeft = (DataSeriesSource) iterator.next();
            } while (firstLeft.getAxisDependency() != leftAxis);

            if (firstLeft != null) {
                data.leftAxisMax = firstLeft.getYMax();
                data.leftAxisMin = firstLeft.getYMin();

                for (DataSeriesSource set : (ArrayList<DataSeriesSource>) dataSetList) {
                    if (set.getAxisDependency() == leftAxis) {
                        if (set.getYMin() < data.leftAxisMin) {
                            data.leftAxisMin = set.getYMin();
                        }

                        if (set.getYMax() > data.leftAxisMax) {
                            data.leftAxisMax = set.getYMax();
                        }
                    }
                }
            }

            final ValueAxis.Dependency rightAxis = ValueAxis.Dependency.RIGHT;
            Iterator iterator1 = dataSetList.iterator();
            DataSeriesSource firstRight;

            do {
                if (!iterator1.hasNext()) {
                    firstRight = null;
                    break;
                }
                firstRight = (DataSeriesSource) iterator1.next();
            } while (firstRight.getAxisDependency() != rightAxis);

            // No set uses the right axis here, so firstRight is null and the right-axis bounds
            // keep their sentinels.
            if (firstRight != null) {
                data.rightAxisMax = firstRight.getYMax();
                data.rightAxisMin = firstRight.getYMin();

                for (DataSeriesSource set : (ArrayList<DataSeriesSource>) dataSetList) {
                    if (set.getAxisDependency() == rightAxis) {
                        if (set.getYMin() < data.rightAxisMin) {
                            data.rightAxisMin = set.getYMin();
                        }

                        if (set.getYMax() > data.rightAxisMax) {
                            data.rightAxisMax = set.getYMax();
                        }
                    }
                }
            }

            // One formatter, tied to this chart, is shared by every set; the text size and color
            // are applied to each set afterwards.
            final PercentValueFormatter formatter = new PercentValueFormatter();
            formatter.chart = binding.pieChart;

            for (DataSeriesSource set : (ArrayList<DataSeriesSource>) data.dataSets) {
                set.setValueFormatter(formatter);
            }

            for (DataSeriesSource set : (ArrayList<DataSeriesSource>) data.dataSets) {
                set.applyValueTextSize();
            }

            for (DataSeriesSource set : (ArrayList<DataSeriesSource>) data.dataSets) {
                set.applyValueTextColor();
            }

            // Clearing the highlight state after setData drops any slice selection carried over
            // from the previous list, whose indices may not match the new slices; invalidate then
            // triggers a redraw.
            binding.pieChart.setData(data);
            binding.pieChart.mIndicesToHighlight = null;
            binding.pieChart.setLastHighlighted(null);
            binding.pieChart.invalidate();
            binding.pieChart.invalidate();
        } else {
            // With no records, the chart is hidden, the icon is shown, and each legend line reads
            // as its name followed by ":0".
            binding.pieChart.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.VISIBLE);

            binding.label2.setText(formatLegendLabel(0, 0, this.host.getString(2131954393)));
            binding.label4.setText(formatLegendLabel(0, 0, this.host.getString(NPFog.d(2147300042))));
            binding.label3.setText(formatLegendLabel(0, 0, this.host.getString(NPFog.d(2147300085))));
        }
    }

}
