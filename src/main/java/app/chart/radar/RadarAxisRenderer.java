package app.chart.radar;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

import app.chart.radar.t;

/**
 * Keeps a reusable Path and the RadarChart so that the radius and angle of each label and limit
 * line come from the chart's own center, factor and rotation.
 */
public class RadarAxisRenderer extends t {

    public Path path = new Path();
    public RadarChart chart;

    public RadarAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, YAxis yAxis, RadarChart chart) {
        super(viewPortHandler, yAxis, null);
        this.chart = chart;
    }

    @Override
    public void b(float min, float max) {
        int labelCount = b.C();
        double range = Math.abs(max - min);

        // No labels, a zero or empty range, or an infinite range all leave empty arrays with a
        // count of 0. Returning here also keeps rawInterval from dividing by zero.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            b.l = new float[0];
            b.m = new float[0];
            b.n = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when AxisBase.setLabelCount used.
        if (b.S() && interval < b.y()) {
            interval = b.y();
        }

        // Normalize interval
        double intervalMagnitude = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: with a magnitude of 10, an interval of 70 gives digit 7, so the interval
        // becomes 100.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        final boolean centeringEnabled = b.L();

        if (b.R()) { // forced label count: evenly spaced entries
            // Spreads the labels evenly from min to max. For 0..100 with 5 labels the step is 25,
            // giving 0, 25, 50, 75, 100.
            float l = (float) range / (labelCount - 1);
            b.n = labelCount;

            // The array only grows, never shrinks, so slots past labelCount can hold stale values.
            // b.n is the real count.
            if (b.l.length < labelCount) b.l = new float[labelCount];

            float v = min;
            for (int i = 0; i < labelCount; i++) {
                b.l[i] = v;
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
                // Counts every multiple of interval from first to last inclusive. When centering
                // is on, the count starts at 1 to hold the extra slot made by stepping first back
                // one interval.
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            // This all depends on the count
            labelCount = n + 1;

            b.n = labelCount;
            if (b.l.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                b.l = new float[labelCount];
            }

            double f = first;
            for (int i = 0; i < labelCount; i++) {
                // -0.0 == 0.0 is true, so this turns negative zero into positive zero before the
                // value is stored.
                if (f == 0.0) // Fix for negative zero
                    f = 0.0;
                b.l[i] = (float) f;
                f += interval;
            }
        }

        // Set decimals
        if (interval < 1) {
            // Example: an interval of 0.05 gives ceil(1.30) = 2 decimals.
            b.o = (int) Math.ceil(-Math.log10(interval));
        } else {
            b.o = 0;
        }

        if (centeringEnabled) {
            if (b.m.length < labelCount) {
                b.m = new float[labelCount];
            }

            // Needs at least two entries. Each centered value sits half a step above its entry.
            float offset = (b.l[1] - b.l[0]) / 2f;
            for (int i = 0; i < labelCount; i++) {
                b.m[i] = b.l[i] + offset;
            }
        }

        // Uses labelCount - 1 rather than the array length, because the array may be longer than
        // the count.
        b.H = b.l[0];
        b.G = b.l[labelCount - 1];
        b.I = Math.abs(b.G - b.H);
    }

    @Override
    public void g(Canvas c) {

        // Returns before any points are obtained, so nothing has to be released on this path.
        if (!h.f() || !h.P()) return;

        e.setTypeface(h.c());
        e.setTextSize(h.b());
        e.setColor(h.a());

        com.github.mikephil.charting.utils.MPPointF center = chart.getCenterOffsets();
        com.github.mikephil.charting.utils.MPPointF pOut = com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
        float factor = chart.getFactor();

        // The two flags decide whether the first and last entries are drawn.
        int from = h.F0() ? 0 : 1;
        int to = h.G0() ? h.n : h.n - 1;

        for (int j = from; j < to; j++) {

            float r = (h.l[j] - h.H) * factor;

            com.github.mikephil.charting.utils.Utils.getPosition(center, r, chart.getRotationAngle(), pOut);

            // Text is drawn 10 px to the right of the point on the rotated axis.
            c.drawText(h.x(j), pOut.x + 10, pOut.y, e);
        }

        // Both points go to MPPointF.recycleInstance only after the loop, so the loop body must not return.
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(center);
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(pOut);
    }

    @Override
    public void j(Canvas c) {

        List<LimitLine> limitLines = h.D();
        if (limitLines == null) return;

        float sliceangle = chart.getSliceAngle();
        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = chart.getFactor();

        com.github.mikephil.charting.utils.MPPointF center = chart.getCenterOffsets();
        com.github.mikephil.charting.utils.MPPointF pOut = com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine limitLine = limitLines.get(i);

            if (!limitLine.f())
                continue;

            g_3.setColor(limitLine.s());
            g_3.setPathEffect(limitLine.o());
            g_3.setStrokeWidth(limitLine.t());

            float r = (limitLine.r() - chart.getYChartMin()) * factor;

            // The shared path is reset for each limit line, so only one polygon is ever held at a
            // time.
            Path limitPath = path;
            limitPath.reset();

            // One vertex per slice, each sliceangle apart. The limit line is drawn as a closed
            // polygon at radius r.
            for (int j = 0; j < chart.getData().w().k1(); j++) {
                com.github.mikephil.charting.utils.Utils.getPosition(center, r, j * sliceangle + chart.getRotationAngle(), pOut);
                if (j == 0) {
                    limitPath.moveTo(pOut.d, pOut.e);
                } else {
                    limitPath.lineTo(pOut.d, pOut.e);
                }
            }
            limitPath.close();

            c.drawPath(limitPath, g_3);
        }

        com.github.mikephil.charting.utils.MPPointF.recycleInstance(center);
        com.github.mikephil.charting.utils.MPPointF.recycleInstance(pOut);
    }
}
