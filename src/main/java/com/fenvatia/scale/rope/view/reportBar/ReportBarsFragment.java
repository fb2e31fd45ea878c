/*
 * Shows a list of report bars in one ReportBarView. The list goes in through the fragment
 * arguments and is read back from the bundle each time the view is created. Each lifecycle and
 * visibility callback calls the superclass first and then reports the same event to the GrowingIO
 * VdsAgent.
 */
package com.fenvatia.scale.rope.view.reportBar;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

@Instrumented
public class ReportBarsFragment extends Fragment {

    private ReportBarView barView;
    private List<ReportBarBean> barBeans;
    private View rootView;

    /**
     * The list is cast to Serializable, so it must be a serializable list such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static ReportBarsFragment getInstance(List<ReportBarBean> barBeans) {
        ReportBarsFragment reportBarsFragment = new ReportBarsFragment();
        Bundle args = new Bundle();
        args.putSerializable("barBeans", (Serializable) barBeans);
        reportBarsFragment.setArguments(args);
        return reportBarsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.item_rope_report_bars_view, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {

        this.barView = (ReportBarView) rootView.findViewById(R.id.barView);
        // The unchecked cast relies on getInstance having stored a list of ReportBarBean. The list
        // must not be null, because it is logged through toString before it is handed to the bar
        // view.
        this.barBeans = (List<ReportBarBean>) this.getArguments().getSerializable("barBeans");
        Timber.d(" ReportBarsFragment " + barBeans.toString());
        barView.setBarBeans(barBeans);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
