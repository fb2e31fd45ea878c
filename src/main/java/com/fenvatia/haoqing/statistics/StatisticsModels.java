/*
 * Holds small value classes for the statistics screen: a marker for the empty state, a wrapper
 * around a card list, a label with a count, and the name, value and date type of a date range.
 */
package com.fenvatia.haoqing.statistics;

import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.List;

public class StatisticsModels {
    public static class EmptyState {
    }

    public static class CardList {
        public List<StatisticsCardBean> cards;

        public CardList(List<StatisticsCardBean> cards) {
            this.cards = cards;
        }
    }

    public static class DataItem2 {
        public final String label;
        public final int count;

        public DataItem2(String label, int count) {
            this.label = label;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class DateRangeArgs {
        public String name;
        public RopeV2Enums.DateType dateType;
        public String value;

        /**
         * Parameters come as name, value, dateType, not in field order, so callers must pass value
         * second.
         */
        public DateRangeArgs(String name, String value, RopeV2Enums.DateType dateType) {
            this.name = name;
            this.dateType = dateType;
            this.value = value;
        }
    }
}
