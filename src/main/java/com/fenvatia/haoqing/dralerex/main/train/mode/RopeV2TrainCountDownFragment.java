/*
 * Shows the training countdown screen. onCreateView inflates the countdown layout, and initView
 * binds its text view and sets the shared typeface. After that, callers push each number through
 * showCount, which displays it and pulses the view.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util7.ViewAnimationHelper;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

public class RopeV2TrainCountDownFragment extends BaseMVPFragment {

    private TextView countDownText;

    public static RopeV2TrainCountDownFragment newInstance() {
        return new RopeV2TrainCountDownFragment();
    }

    /**
     * Only works after onCreateView has run, because countDownText is assigned in initView. For
     * example, showCount(3) sets the text to "3" and then runs the pulse animation on the same
     * view.
     */
    public void showCount(int count) {
        countDownText.setText(String.valueOf(count));
        ViewAnimationHelper.pulseView(countDownText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_rope_v2_count_down, container, false);

        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void initView() {
        // Uses requireContext, so this must run while the fragment is attached, as it is during
        // onCreateView.
        countDownText = rootView.findViewById(R.id.dralerex_count_down_tv);
        countDownText.setTypeface(FontUtils.getTypeface(requireContext()));
    }
}
