package com.fenvatia.scale.ui.activity.report;

import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.adapter.ReportDetailListAdapter;

/**
 * The report detail list's delete listener (older-version helper, written from its caller
 * ReportDetailFragment, which hands it to the list as its delete listener): a delete that went
 * through is remembered, so closing the screen reports it to the caller; one that failed says so.
 */
class WeightReportDetailAdapter implements ReportDetailListAdapter.DeleteListener {

    private final ReportDetailFragment fragment;

    WeightReportDetailAdapter(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleted(boolean success) {
        if (success) {
            fragment.mHasDeleteItems = true;
        } else if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.noNetwork, Toast.LENGTH_SHORT).show();
        }
    }
}
