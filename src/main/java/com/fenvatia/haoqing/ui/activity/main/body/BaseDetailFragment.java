/*
 * Base fragment for one body-composition detail page. newInstance builds the
 * BodyCompositionFragment subclass and packs the composition, chart data, last record and time
 * text into its arguments. It returns null when there is no current user. loadUserSettings fills
 * the context, unit and precision fields that subclasses read. A visibility listener is told about
 * visibility from onResume and setUserVisibleHint, which combine the resumed state with the last
 * hint, and each lifecycle override reports to FragmentTrackHelper after calling super.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util7.UserInfoUtil;

public class BaseDetailFragment extends Fragment {
    public static final String TAG = "AbstractBodyDetailFragment";

    public Context context;

    public View rootView;

    public BodyDetailCardView bodyDetailCardView;

    /**
     * Defaults to BMI until newInstance overwrites it with the requested composition.
     */
    public EnumBodyComposition bodyComposition = EnumBodyComposition.BMI;

    /**
     * Kilogram and single-decimal defaults hold until loadUserSettings replaces them from the user
     * settings.
     */
    public EnumWeightUnit weightUnit = EnumWeightUnit.UNIT_KG;

    public boolean twoDecimal;

    public OnVisibilityChangedListener visibilityListener;

    /**
     * Starts true, so onResume notifies the listener even if setUserVisibleHint was never called.
     */
    public boolean userVisible = true;


    /**
     * @param bodyComposition  index type
     * @param weightChart  weight chart data
     * @param thirdScaleWeightInfo last weight record
     * @param timeString time text
     * @return null when there is no current user
     */
    public static BaseDetailFragment newInstance(EnumBodyComposition bodyComposition,
                                                 WeightChart weightChart,
                                                 WeightInfo thirdScaleWeightInfo, String timeString) {
        // Callers must handle the null result; no fragment is built without a current user.
        if (UserInfoUtil.getInstance().getCurrentUser() == null) {
            return null;
        }
        BodyCompositionFragment fragment = new BodyCompositionFragment();
        // The field serves immediate use, while the Bundle copy under "curBodyComposition" is what
        // the framework keeps when the fragment is recreated.
        fragment.bodyComposition = bodyComposition;
        Bundle args = new Bundle();
        // Readers of these arguments must use the same four keys.
        args.putSerializable("curBodyComposition", bodyComposition);
        args.putSerializable("weightChart", weightChart);
        args.putString("timeString", timeString);
        args.putSerializable("lastWeight", thirdScaleWeightInfo);
        fragment.setArguments(args);
        return fragment;
    }


    public  void loadUserSettings() {
        // getContext returns null before the fragment is attached, so call this after attachment.
        context = getContext();
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        twoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
    }

    public void setVisibilityListener(OnVisibilityChangedListener listener) {
        this.visibilityListener = listener;
    }


    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /** A body card that moves its emoji marker to the value's place on the bar. */
    public interface EmojiPositionUpdater {
        void updateEmojiPosition(boolean isAnim);
    }

    /** Keeps the page's detail card, the view that shows the chosen composition. */
    public void bindDetailCard(BodyDetailCardView card) {
        this.bodyDetailCardView = card;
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

        // Notify visibility listener if available
        if (visibilityListener != null && userVisible) {
            // Runs only when the last hint was visible, so a page hinted hidden stays silent on
            // resume.
            visibilityListener.onVisibilityChanged(true);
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
        // onResume checks this stored hint later. While resumed the listener gets the hint as is;
        // otherwise it always hears false. Example: a true hint before resume reports false, and
        // the later onResume reports true.
        this.userVisible = isVisibleToUser;
        
        // Notify visibility listener if available
        if (visibilityListener != null && isResumed()) {
            visibilityListener.onVisibilityChanged(isVisibleToUser);
        } else if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
