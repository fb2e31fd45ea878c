package com.fenvatia.scale.ui.activity.report;

import com.fenvatia.scale.ui.adapter.ReportDetailListAdapter;

/**
 * The report detail list's check listener (older-version helper, written from its caller
 * ReportDetailFragment): the delete button is enabled while any weighing is checked.
 */
class ReportDetailCheckListener implements ReportDetailListAdapter.CheckListener {

    private final ReportDetailFragment fragment;

    ReportDetailCheckListener(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedCountChanged(int count) {
        fragment.mDelButton.setEnabled(count > 0);
    }
}
