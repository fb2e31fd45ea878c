/*
 * Checks the curve data RunningUtils builds for the finish screen: minute labels with their sample
 * columns, three value labels, and where the extremes fall.
 */
package com.fenvatia.haoqing.running;

import static org.junit.Assert.assertEquals;

import com.fenvatia.haoqing.running.activity.runfinish.view.RunFinishCurveView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Outdoor running: the finish screen's curves label the run's minutes and mark its extremes. */
public class RunFinishCurveTest {

    @Test
    public void distanceCurveLabelsWholeStepsAndMarksTheLatestExtremes() {
        RunFinishCurveView.CurveData curve = RunningUtils.buildDistanceCurve(null, 1000,
                Arrays.asList(80.5, 120.5, 90.0, 120.5, 80.5));
        assertEquals(Arrays.asList("0", "5", "10", "15"), curve.getBottomLabels());
        // Each label's column is its minute times 60, so 1000 samples reach past minute 15.
        assertEquals(Arrays.asList(0, 300, 600, 900), curve.getColumnIndexes());
        // The middle label is the mean of the extremes: (120.5 + 80.5) / 2 = 100.5.
        assertEquals(Arrays.asList("120.5", "100.5", "80.5"), curve.getLeftLabels());
        // 120.5 sits at indexes 1 and 3, and 80.5 at 0 and 4; the later index of each is kept.
        assertEquals(3, curve.getMaxIndex());
        assertEquals(4, curve.getMinIndex());
        assertEquals(1000, curve.getTotalCount());
    }

    @Test
    public void labelSpacingGrowsWithTheDurationAndEachBoundIsInclusive() {
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5"), labels(300));
        // Five minutes still gets one-minute labels; one second more switches to five-minute
        // labels.
        assertEquals(Arrays.asList("0", "5"), labels(301));
        assertEquals(Arrays.asList("0", "60", "120"), labels(130 * 60));
        assertEquals(Arrays.asList("0"), labels(0));
    }

    @Test
    public void stepCurveTruncatesItsMiddleLabel() {
        RunFinishCurveView.CurveData curve = RunningUtils.buildStepCurve(null, 120, Arrays.asList(160, 181));
        // The middle value (160 + 181) / 2 = 170.5 shows as 170.
        assertEquals(Arrays.asList("181", "170", "160"), curve.getLeftLabels());
        assertEquals(1, curve.getMaxIndex());
    }

    @SuppressWarnings("unchecked")
    private static List<String> labels(int seconds) {
        // The first element of the returned list holds the labels, hence the unchecked cast.
        return (List<String>) RunningUtils.buildTimeAxis(seconds).get(0);
    }
}
