/*
 * Defines a marker interface for line items with two nested implementations. NoopLineSpec carries
 * nothing. LineSpecData is a mutable holder for one line's texts, index range, value bounds,
 * display flags, a ZalvaDexCurveLineView.CurveValueHolder and groups of WeightInfo lists.
 * LineSpecData does no computation; every field is public and has a plain getter and setter, so a
 * reader sees whatever was last written by either route.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.List;

public interface ZalvaDexLineSpec {
    /**
     * Member types of an interface are implicitly public and static, so this class can be created
     * without an outer instance; it has no state and adds no members.
     */
    final class NoopLineSpec implements ZalvaDexLineSpec {
    }

    /**
     * Fields start as null, false or 0 until set. Each field is stored on its own, so setting one
     * never changes another, including related pairs such as startIndex and endIndex or minValue
     * and maxValue.
     */
    public final class LineSpecData implements ZalvaDexLineSpec {
        public String title;
        public String subtitle;
        public boolean highlighted;
        public String firstValue;
        public String secondValue;
        public int startIndex;
        public int endIndex;
        /**
         * Only stored and returned; LineSpecData never calls it.
         */
        public ZalvaDexCurveLineView.CurveValueHolder curveCallback;
        /**
         * An array holding one List<WeightInfo> per group. The setter and getter pass the same
         * array reference, so changes made through either side show up in the other.
         */
        public List<WeightInfo>[] weightInfoGroups;

        public String thirdValue;
        public String fourthValue;
        public String fifthValue;
        public int minValue;
        public boolean showCurve;

        public String getTitle() {
            return title;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getMinValue() {
            return minValue;
        }

        public String getFourthValue() {
            return fourthValue;
        }

        public String getFifthValue() {
            return fifthValue;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public ZalvaDexCurveLineView.CurveValueHolder getCurveCallback() {
            return curveCallback;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public List<WeightInfo>[] getWeightInfoGroups() {
            return weightInfoGroups;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean isShowCurve() {
            return showCurve;
        }

        /**
         * maxValue and animated are declared after the getters but are ordinary fields like the
         * rest; getMaxValue reads this maxValue.
         */
        public int maxValue;
        public boolean animated;

        public boolean isAnimated() {
            return animated;
        }
        public void setFifthValue(String fifthValue) {
            this.fifthValue = fifthValue;
        }
        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }
        public void setFirstValue(String firstValue) {
            this.firstValue = firstValue;
        }

        public void setSecondValue(String secondValue) {
            this.secondValue = secondValue;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        /**
         * Stores the array reference as given, including null.
         */
        public void setWeightInfoGroups(List<WeightInfo>[] weightInfoGroups) {
            this.weightInfoGroups = weightInfoGroups;
        }
        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }
        public void setCurveCallback(ZalvaDexCurveLineView.CurveValueHolder curveCallback) {
            this.curveCallback = curveCallback;
        }
        public void setShowCurve(boolean showCurve) {
            this.showCurve = showCurve;
        }

        public void setFourthValue(String fourthValue) {
            this.fourthValue = fourthValue;
        }
    }
}
