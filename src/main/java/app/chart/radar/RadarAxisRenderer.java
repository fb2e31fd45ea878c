/*
 * Builds the tick values of a radar chart's y axis, then draws its labels and limit lines around
 * the chart center. computeAxisValues fills the axis object's entries, entryCount, decimals,
 * minimum, maximum and range. renderAxisLabels reads those entries and the minimum, and scales
 * each value by the chart's factor into a distance from the center. renderLimitLines draws each
 * enabled limit as a closed polygon in the shared path field, with one vertex per slice. Both draw
 * methods take pooled MPPointF points and recycle them once the loop ends.
 */
package app.chart.radar;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

import com.github.mikephil.charting.renderer.YAxisRenderer;

public class RadarAxisRenderer extends YAxisRenderer {

    /**
     * Scratch path reused for every limit line and reset before each one, so its contents only
     * hold during a single renderLimitLines call.
     */
    public Path path = new Path();
    public RadarChart chart;

    /**
     * No transformer is handed to the base class; positions here come from the chart's center
     * offsets, factor, slice angle and rotation angle instead.
     */
    public RadarAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, YAxis yAxis, RadarChart chart) {
        super(viewPortHandler, yAxis, null);
        this.chart = chart;
    }

    @Override
    public void computeAxisValues(float min, float max) {
        // A zero label count, a zero range or an infinite range leaves the axis with no entries;
        // entryCount 0 then makes the label loop draw nothing.
        int labelCount = yAxis.getLabelCount();
        double range = Math.abs(max - min);

        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            yAxis.entries = new float[0];
            yAxis.centeredEntries = new float[0];
            yAxis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when AxisBase.setLabelCount used.
        if (yAxis.isGranularityEnabled() && interval < yAxis.getGranularity()) {
            interval = yAxis.getGranularity();
        }

        // Normalize interval
        double intervalMagnitude = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: an interval of 70 has log10 about 1.85, truncated to 1, so the magnitude is 10
        // and the leading digit is 7; that exceeds 5, so the interval becomes 100. An interval of
        // 20 gives digit 2 and is kept.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        final boolean centeringEnabled = yAxis.isCenterAxisLabelsEnabled();

        if (yAxis.isForceLabelsEnabled()) { // forced label count: evenly spaced entries
            // Forced labels ignore the rounded interval and split the raw range evenly: min 0, max
            // 100 and 5 labels give a step of 25 and entries 0, 25, 50, 75, 100. With one label
            // only min is stored, so the step from dividing by zero never reaches an entry.
            float l = (float) range / (labelCount - 1);
            yAxis.entryCount = labelCount;

            // The array only grows, never shrinks, so slots past labelCount can hold stale values.
            // yAxis.entryCount is the real count.
            if (yAxis.entries.length < labelCount) yAxis.entries = new float[labelCount];

            float v = min;
            for (int i = 0; i < labelCount; i++) {
                yAxis.entries[i] = v;
                v += l;
            }
        } else {
            // Ceil to interval
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centeringEnabled) {
                first -= interval;
            }
            // last = floor
            double last = interval == 0.0 ? 0.0 : com.github.mikephil.charting.utils.Utils.nextUp(Math.floor(max / interval) * interval);

            // Count the entries
            int n = centeringEnabled ? 1 : 0;

            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            // This all depends on the count
            labelCount = n + 1;

            // labelCount is one more than the ticks counted, so entries run one interval past
            // last: in the 13 to 95 example n is 4 (20, 40, 60, 80), labelCount is 5, and the
            // entries are 20, 40, 60, 80, 100.
            yAxis.entryCount = labelCount;
            if (yAxis.entries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                yAxis.entries = new float[labelCount];
            }

            double f = first;
            for (int i = 0; i < labelCount; i++) {
                if (f == 0.0) // Fix for negative zero
                    f = 0.0;
                yAxis.entries[i] = (float) f;
                f += interval;
            }
        }

        // Set decimals
        if (interval < 1) {
            // Decimals follow the interval's size: 0.05 gives ceil(1.30) = 2 places, and any
            // interval of 1 or more shows none.
            yAxis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            yAxis.decimals = 0;
        }

        if (centeringEnabled) {
            if (yAxis.centeredEntries.length < labelCount) {
                yAxis.centeredEntries = new float[labelCount];
            }

            // The offset is half the first step, so each centered value sits midway to the next
            // tick; this reads entries[1], so two entries are expected.
            float offset = (yAxis.entries[1] - yAxis.entries[0]) / 2f;
            for (int i = 0; i < labelCount; i++) {
                yAxis.centeredEntries[i] = yAxis.entries[i] + offset;
            }
        }

        // Bounds come from the generated ticks, not the min and max passed in; the example above
        // gives 20, 100 and range 80.
        yAxis.axisMinimum = yAxis.entries[0];
        yAxis.axisMaximum = yAxis.entries[labelCount - 1];
        yAxis.axisRange = Math.abs(yAxis.axisMaximum - yAxis.axisMinimum);
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) return;

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());

        com.github.mikephil.charting.utils.MPPointF center = chart.getCenterOffsets();
        com.github.mikephil.charting.utils.MPPointF pOut = com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
        float factor = chart.getFactor();

        int from = yAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = yAxis.isDrawTopYLabelEntryEnabled() ? yAxis.entryCount : yAxis.entryCount - 1;

        for (int j = from; j < to; j++) {

            // The radius is the distance above axisMinimum times the factor, so the first tick
            // sits on the center. Each label is placed along the rotation angle and drawn 10
            // pixels right of that point.
            float r = (yAxis.entries[j] - yAxis.axisMinimum) * factor;

            com.github.mikephil.charting.utils.Utils.getPosition(center, r, chart.getRotationAngle(), pOut);

            c.drawText(yAxis.getFormattedLabel(j), pOut.x + 10, pOut.y, axisLabelPaint);
        }

        // Both points go to MPPointF.recycleInstance only after the loop, so the loop body must not return.
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(center);
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(pOut);
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = yAxis.getLimitLines();
        if (limitLines == null) return;

        float sliceangle = chart.getSliceAngle();
        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = chart.getFactor();

        com.github.mikephil.charting.utils.MPPointF center = chart.getCenterOffsets();
        com.github.mikephil.charting.utils.MPPointF pOut = com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine limitLine = limitLines.get(i);

            if (!limitLine.isEnabled())
                continue;

            limitLinePaint.setColor(limitLine.getLineColor());
            limitLinePaint.setPathEffect(limitLine.getDashPathEffect());
            limitLinePaint.setStrokeWidth(limitLine.getLineWidth());

            // The radius is measured from chart.getYChartMin(), not from the axisMinimum that the
            // labels use.
            float r = (limitLine.getLimit() - chart.getYChartMin()) * factor;

            Path limitPath = path;
            limitPath.reset();

            // There is one vertex per entry of the largest data set, each one slice angle further
            // round from the rotation angle; 5 entries at 72 degrees each give vertices 0, 72,
            // 144, 216 and 288 degrees past it. close() joins the last vertex back to the first.
            for (int j = 0; j < chart.getData().getMaxEntryCountSet().getEntryCount(); j++) {
                com.github.mikephil.charting.utils.Utils.getPosition(center, r, j * sliceangle + chart.getRotationAngle(), pOut);
                if (j == 0) {
                    limitPath.moveTo(pOut.x, pOut.y);
                } else {
                    limitPath.lineTo(pOut.x, pOut.y);
                }
            }
            limitPath.close();

            c.drawPath(limitPath, limitLinePaint);
        }

        com.github.mikephil.charting.utils.MPPointF.recycleInstance(center);
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(pOut);
    }
}
