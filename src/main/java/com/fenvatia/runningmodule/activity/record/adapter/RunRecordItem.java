package com.fenvatia.runningmodule.activity.record.adapter;

/**
 * One row of the running history list: a day header ({@link RunRecordDateHeaderItem}) or a run
 * ({@link LastRecordItem}).
 */
public interface RunRecordItem {
}
