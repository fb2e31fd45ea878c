/*
 * Extends DataSetBase over pie entries with slice radius and spacing, selection shift, and the
 * placement, length, color and width of the lines linking values to slices.
 */
package chart.dataset;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface PieDataSet2 extends DataSetBase<PieEntry> {

    boolean isUsingSliceColorForValueLine();

    boolean isValueLineVariableLength();

    PieDataSet.ValuePosition getXValuePosition();

    PieDataSet.ValuePosition getYValuePosition();

    boolean isSliceSpaceAllowed();

    float getSelectionShift();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    int getValueLineColor();

    float getValueLineWidth();

    float getSliceRadius();

    float getSliceSpace();
}
