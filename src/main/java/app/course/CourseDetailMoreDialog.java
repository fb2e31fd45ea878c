/*
 * Shows a course's name, memo, suitable people, training memo and attention notes in a dialog
 * anchored to the bottom of the screen. showCourseDetail stores the CourseInfoBean in the fragment
 * arguments and shows the dialog. onCreateView inflates the layout, and init reads the bean back
 * and fills the text views. onStart then anchors the window and sets its height from the current
 * orientation.
 */
package app.course;

import app.dialog.BaseDialogFragment;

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
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;

import app.date.DensityUtils;
import app.date.StringUtil;

/**
 * @desc ：课程详情更多弹窗
 */
public class CourseDetailMoreDialog extends BaseDialogFragment {
    /**
     * Inflated root; init looks up every child view from it, so it must be set before init runs.
     */
    public View rootView;
    public NestedScrollView scrollView;
    public LinearLayout contentLayout;

    public TextView nameText;
    public TextView descText;
    public TextView fitPeopleText;
    public TextView frequencyText;
    public TextView attentionText;
    public TextView attentionTitleText;
    /**
     * Bean read back from the arguments in init. It stays null when no arguments were set, and the
     * text views then keep their layout defaults.
     */
    public CourseInfoBean courseInfo;

    /**
     * Returns null and shows nothing when the bean is null. Otherwise the bean is stored as a
     * Serializable under "courses_model", the same key init reads, and the dialog is shown with
     * the tag "CourseDetailMoreDialog".
     */
    public static CourseDetailMoreDialog showCourseDetail(FragmentActivity activity, CourseInfoBean courseInfoBean) {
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
        // Inflated with a null parent, so the root gets no layout params from a container; the
        // window size is set in onStart instead.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_detail_more_dialog, null);
        init();
        // The title feature is dropped before the view is returned and becomes the dialog content;
        // requestFeature must come before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void init() {
        Bundle bundle = getArguments();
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
            // An empty training memo falls back to "--", so that row never shows blank.
            if (StringUtil.hasValue(courseInfo.getTrainMemo())) {
                frequencyText.setText(courseInfo.getTrainMemo());
            } else {
                frequencyText.setText("--");
            }
            String atStr = courseInfo.getAttention();
            // With no attention text, both the title and the body are hidden, so no heading sits
            // over an empty area. Otherwise both are set visible explicitly before the text is
            // filled.
            if (StringUtil.isNullOrEmpty(atStr)) {
                attentionTitleText.setVisibility(View.GONE);
                attentionText.setVisibility(View.GONE);
            } else {
                attentionTitleText.setVisibility(View.VISIBLE);
                attentionText.setVisibility(View.VISIBLE);
                attentionText.setText(atStr);
            }
        }
        // The close icon is the only dismiss action wired in this class; the click is also
        // reported to the analytics tracker.
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            CourseDetailMoreDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom at full width on a transparent background, so only the
        // layout's own shape shows.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        int orientation = getResources().getConfiguration().orientation;
        // The height leaves a gap above the sheet: screen height minus dpToPx(10) in landscape, or
        // minus dpToPx(50) in portrait. For example, 2000 from getScreenHeight and 150 from
        // dpToPx(50f) give 1850. Any other orientation keeps the window's existing height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 10f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 50f);
        }

        window.setAttributes(params);
        // The window animation is set after the attributes, reusing a shared style from the common
        // resources.
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
