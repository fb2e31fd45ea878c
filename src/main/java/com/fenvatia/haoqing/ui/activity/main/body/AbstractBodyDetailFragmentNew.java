/*
 * Base for body-composition detail pages. It holds the display settings (composition, weight unit,
 * unit switch) that initConfig fills from UserManager. newInstance builds the with-weight subclass
 * and passes its data through the arguments bundle, or returns null when no user is logged in.
 * Visibility goes to an optional VisibilityListener from both setUserVisibleHint and onResume, and
 * each lifecycle event is also sent to the Sensors analytics helper.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;
import com.fenvatia.utils.common.EnumWeightUnit;

public class AbstractBodyDetailFragmentNew extends Fragment {
    private static final String TAG = "AbstractBodyDetailFragment";
    protected View rootView;
    protected Context context;

    /**
     * Defaults remain until initConfig overwrites the unit fields; bodyComposition is set by
     * newInstance.
     */
    protected EnumBodyComposition bodyComposition = EnumBodyComposition.BMI;
    protected boolean unitEnabled;
    protected EnumWeightUnit weightUnit = EnumWeightUnit.UNIT_KG;
    /**
     * Starts true, so a fragment that never receives a hint still reports visible when it resumes.
     */
    private boolean userVisible = true;
    protected BodyDetailCardView cardView;
    private VisibilityListener listener;

    /**
     * Callers must handle a null result when no user is logged in. bodyComposition is set on the
     * field and also stored in the bundle under "curBodyComposition"; only the bundle is kept when
     * the system recreates the fragment.
     */
    public static AbstractBodyDetailFragmentNew newInstance(EnumBodyComposition bodyComposition,
                                                            WeightChart weightChart,
                                                            WeightInfo weightInfo,
                                                            String timeString) {
        if (UserManager.getInstance().getUser() == null) {
            return null;
        }

        // The factory returns the BodyDetailHaveWeightFragmentNew subclass, never this base class.
        BodyDetailHaveWeightFragmentNew fragment = new BodyDetailHaveWeightFragmentNew();

        fragment.bodyComposition = bodyComposition;
        Bundle bundle = new Bundle();
        bundle.putSerializable("curBodyComposition", bodyComposition);
        bundle.putSerializable("weightChart", weightChart);

        bundle.putString("timeString", timeString);
        bundle.putSerializable("lastWeight", weightInfo);

        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports true on resume only when a listener is set and the last hint was visible.
        if (listener != null && userVisible) {
            listener.onVisibilityChanged(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so onResume can repeat the latest hint.
        userVisible = isVisibleToUser;
        // While resumed, the listener gets the hint as given; otherwise it gets false. Calling
        // setUserVisibleHint(true) before resume reports false, then onResume reports true.
        if (listener != null && isResumed()) {
            listener.onVisibilityChanged(isVisibleToUser);
        } else if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Must be called by a subclass once attached; getContext returns null before attachment,
     * leaving context null.
     */
    public void initConfig() {
        context = getContext();
        weightUnit = UserManager.getInstance().getWeightUnit();
        unitEnabled = UserManager.getInstance().isUnitEnabled();
    }
}
