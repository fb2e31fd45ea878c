package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

/**
 * A row of the older weight history list (WeightHistoryAdapterController): a month title
 * (WeightHistoryMonth), a date header (MonthHeaderItem) or a weighing (WeightHistoryItem).
 * Written from its callers.
 */
public interface HistoryListItem {
}
