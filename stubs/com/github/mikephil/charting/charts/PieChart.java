// Stand-in for MPAndroidChart's PieChart (chart library, not served): draws the slices of its data as arcs, with a centre hole and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;

import components.ChartLegend;

import data.DataEntry;
import data.PieDataSeries;
import data.PieSeriesData;

import datasets.DataSeriesSource;

/**
 * This plain View stands in for MPAndroidChart's PieChart, which is a ViewGroup. It draws slices,
 * values and a hole, but unlike the library it never draws the description or legend it holds, and
 * it reacts to no touch.
 */
public class PieChart extends View {
    /** The highlighted slices; null when none is. */
    public Object[] mIndicesToHighlight;

    private final Description description = new Description();
    private final ChartLegend legend = new ChartLegend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieSeriesData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    public void setData(PieSeriesData data) {
        this.data = data;
        invalidate();
    }

    /** Slices are not highlighted by touch, so there is nothing to keep. */
    public void setLastHighlighted(Object highlight) {
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        this.extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottom = offset;
    }

    /** The chart is not dragged, so the friction is not used. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Entry labels are never drawn by this chart. */
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** The angle in degrees at which the first slice starts, clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** The chart is not rotated by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Slices are not highlighted by touch. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSets == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraLeft * density;
        float top = getPaddingTop() + extraTop * density;
        float right = getWidth() - getPaddingRight() - extraRight * density;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        // Every visible series is drawn onto the same circle, whereas MPAndroidChart's PieData
        // holds and draws a single data set.
        for (DataSeriesSource source : data.dataSets) {
            if (source instanceof PieDataSeries && ((PieDataSeries) source).visible) {
                drawSeries(canvas, (PieDataSeries) source, cx, cy, radius);
            }
        }
        if (drawHole) {
            holePaint.setColor(transparentCircleColor);
            holePaint.setAlpha(transparentCircleAlpha);
            // The hole and transparent circle are fixed at 50 and 55 percent of the radius.
            // MPAndroidChart defaults to these values but lets them be changed.
            canvas.drawCircle(cx, cy, radius * 0.55f, holePaint);
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, holePaint);
        }
    }

    private void drawSeries(Canvas canvas, PieDataSeries series, float cx, float cy, float radius) {
        float total = 0f;
        for (DataEntry entry : series.values) {
            total += Math.abs(entry.value);
        }
        if (total <= 0f) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = rotationAngle;
        int index = 0;
        for (DataEntry entry : series.values) {
            float sweep = Math.abs(entry.value) / total * 360f;
            slicePaint.setColor(series.colors == null || series.colors.isEmpty()
                    ? Color.GRAY : series.colors.get(index % series.colors.size()));
            // The slice space is taken off the sweep as degrees, whereas MPAndroidChart reads it
            // as a gap in dp between slices.
            canvas.drawArc(oval, start, Math.max(0f, sweep - series.sliceSpace), true, slicePaint);
            if (series.drawValues && series.valueFormatter != null) {
                float shown = usePercentValues ? Math.abs(entry.value) / total * 100f : entry.value;
                drawValue(canvas, series, series.valueFormatter.format(shown), start + sweep / 2f, cx, cy, radius);
            }
            start += sweep;
            index++;
        }
    }

    private void drawValue(Canvas canvas, PieDataSeries series, String text, float angle, float cx, float cy, float radius) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        valuePaint.setColor(series.valueTextColor);
        valuePaint.setTextSize(series.valueTextSizePx > 0f ? series.valueTextSizePx : series.valueTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        float at;
        if (series.yValuePosition == PieDataSeries.ValuePosition.OUTSIDE_SLICE) {
            float lineStart = radius * series.valueLinePart1OffsetPercentage / 100f;
            float lineEnd = radius * (1f + series.valueLinePart1Length * 0.25f);
            linePaint.setColor(series.useValueColorForLine ? series.valueTextColor : series.valueLineColor);
            linePaint.setStrokeWidth(series.valueLineWidth);
            // Only the first part of the value line is drawn; MPAndroidChart also draws a second
            // part toward the label.
            canvas.drawLine(cx + lineStart * cos, cy + lineStart * sin, cx + lineEnd * cos, cy + lineEnd * sin, linePaint);
            at = lineEnd + valuePaint.getTextSize() / 2f;
        } else {
            at = drawHole ? radius * 0.75f : radius * 0.6f;
        }
        canvas.drawText(text, cx + at * cos, cy + at * sin + valuePaint.getTextSize() / 3f, valuePaint);
    }
}
