/*
 * Shows a course's name, description, target group, training frequency and notes in a dialog
 * anchored to the bottom of the screen. showDialog puts the course bean into the arguments and
 * shows the dialog. onCreateView inflates the layout and init fills the text views from that bean.
 * onStart then sizes the window so that it stops just short of the top of the screen.
 */
package com.fenvatia.haoqing.course.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

public class CourseDetailMoreDialog extends BaseDialogFragment {

    private View rootView;
    private NestedScrollView scrollView;
    private LinearLayout contentLayout;

    private TextView nameText;
    private TextView descText;
    private TextView fitPeopleText;
    private TextView frequencyText;
    private TextView attentionTitleText;
    private TextView attentionText;

    private CourseInfoBean courseInfo;

    /**
     * Returns null and shows nothing when the bean is null; otherwise the dialog is shown under a
     * fixed tag.
     */
    public static CourseDetailMoreDialog showDialog(FragmentActivity activity, CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return null;
        }
        CourseDetailMoreDialog dialog = new CourseDetailMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("courses_model", courseInfoBean);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "CourseDetailMoreDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.course_detail_more_dialog, null);

        init();

        // The window feature is requested before the view is returned, since the dialog content is
        // set after onCreateView and window features must be requested before any content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void init() {
        Bundle bundle = getArguments();
        // Without arguments, courseInfo stays null, and the views keep their layout defaults
        // except for the close button.
        if (bundle != null) {
            courseInfo = (CourseInfoBean) bundle.getSerializable("courses_model");
        }

        scrollView = rootView.findViewById(R.id.scroll);
        contentLayout = rootView.findViewById(R.id.ll_content);
        nameText = rootView.findViewById(R.id.tv_course_name);
        descText = rootView.findViewById(R.id.tv_course_desc);
        fitPeopleText = rootView.findViewById(R.id.tv_fit_people);
        frequencyText = rootView.findViewById(R.id.tv_frequency);
        attentionText = rootView.findViewById(R.id.tv_attention);
        attentionTitleText = rootView.findViewById(R.id.tv_attention_title);
        if (courseInfo != null) {
            nameText.setText(courseInfo.getName());
            descText.setText(courseInfo.getMemo());
            fitPeopleText.setText(courseInfo.getFitPerson());

            // An empty or missing training note is shown as "--" so the row is not blank.
            if (StringUtils.isNotEmpty(courseInfo.getTrainMemo())) {
                frequencyText.setText(courseInfo.getTrainMemo());
            } else {
                frequencyText.setText("--");
            }

            String attention = courseInfo.getAttention();

            // The notes title and text are hidden together when there is no note, so no title is
            // left without text.
            if (StringUtils.isEmpty(attention)) {
                attentionTitleText.setVisibility(View.GONE);
                attentionText.setVisibility(View.GONE);
            } else {
                attentionTitleText.setVisibility(View.VISIBLE);
                attentionText.setVisibility(View.VISIBLE);
                attentionText.setText(attention);
            }

        }
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The background is transparent, and the width fills the screen at the bottom. The height
        // leaves a gap at the top: 10dp in landscape and 50dp in portrait. Example: a 2000px
        // screen at density 3 gives 2000 - 150 = 1850px in portrait. Any other orientation keeps
        // the window's existing height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 10);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT){
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 50);
        }
        window.setAttributes(params);
        window.setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

}
