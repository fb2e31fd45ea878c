/*
 * Shows a full-screen dialog with a transparent background that tells the user how many points a
 * task earned. The arguments "taskScore" and "taskDesc" fill two multi-coloured lines built from
 * AlignBottomTextView segments. onActivityCreated sets up the window, and onCreateView inflates
 * the layout and calls initViews to bind it. The action button opens MyIntegralActivity and then
 * dismisses, and the close icon only dismisses.
 */
package com.fenvatia.scale.ui.integral;
import com.fenvatia.haoqing.integral.MyIntegralActivity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.activity.main.weekreport.AlignBottomTextView;
import app.dialog.BaseDialogFragment;

public class IntegralDialog extends BaseDialogFragment {

    private View rootView;
    private ImageView ivClose;
    private TextView tvToIntegral;
    private AlignBottomTextView tvType;
    private AlignBottomTextView tvDesc;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature can only be requested before content is set, so this runs ahead of the
        // super call.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A transparent window background lets only the layout's own shapes show. The MATCH_PARENT
        // width and height below make the dialog fill the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's size comes from the window settings rather than a
        // container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_integral_get, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvType = rootView.findViewById(R.id.tv_type);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        tvToIntegral = rootView.findViewById(R.id.tv_to_integral);

        // The points screen is started first, and then the dialog removes itself.
        tvToIntegral.setOnClickListener(v -> {
            MyIntegralActivity.to(getActivity());
            dismiss();
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Without arguments both text views keep whatever the layout gives them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key and getString gives null, which
            // concatenation prints as "null". Example: taskDesc "X" and taskScore 5 give "X，" in
            // dark text, then "5" in the accent colour, then " 积分" in dark text, all at size 17.
            int taskScore = bundle.getInt("taskScore");
            String taskDesc = bundle.getString("taskDesc");
            tvType.addSegment(new AlignBottomTextView.TextSegment(taskDesc + "，")
                    .withTextColor(getResources().getColor(R.color.black_dark))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 17.0F)));
            tvType.addSegment(new AlignBottomTextView.TextSegment(taskScore + "")
                    .withTextColor(Color.parseColor("#00B3C3"))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 17.0F)));
            tvType.addSegment(new AlignBottomTextView.TextSegment(" 积分")
                    .withTextColor(getResources().getColor(R.color.black_dark))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 17.0F)));
            // Segments are collected first and then applied once they are all added.
            tvType.applySegments();

            // The second line is fixed text whose middle segment uses the same accent colour as
            // the score.
            tvDesc.addSegment(new AlignBottomTextView.TextSegment("积分可抽奖和兑换超值礼品，你可以在")
                    .withTextColor(Color.parseColor("#666666"))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 14.0F)));
            tvDesc.addSegment(new AlignBottomTextView.TextSegment("“我的-积分”")
                    .withTextColor(Color.parseColor("#00B3C3"))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 14.0F)));
            tvDesc.addSegment(new AlignBottomTextView.TextSegment(" 里面收取")
                    .withTextColor(Color.parseColor("#666666"))
                    .withTextSize(DensityUtils.sizeToPx(getContext(), 14.0F)));
            tvDesc.applySegments();
        }
    }

}
