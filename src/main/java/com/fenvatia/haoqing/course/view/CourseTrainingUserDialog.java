/*
 * Shows a bottom dialog that lists the users training today, either from a bean passed in the
 * arguments or by fetching it for a course number through CourseApi. Both paths fill a new
 * CourseTrainingUserAdapter, set the count label from the bean's today count, and show the limit
 * label once the list has at least 100 entries. The fetch's Disposable is kept from onSubscribe
 * and disposed in onDestroyView, and a failed fetch dismisses the dialog.
 */
package com.fenvatia.haoqing.course.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.adapter.CourseTrainingUserAdapter;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;
import com.fenvatia.haoqing.course.CourseApi;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import logging.Logger;

import java.util.List;
import java.util.Objects;

public class CourseTrainingUserDialog extends BaseDialogFragment {

    /**
     * Each factory sets only one of these keys, so init normally takes just one of its two paths.
     */
    private static final String TRAINING_USER_DATA_KEY = "TrainingUserData";
    private static final String TRAINING_USER_COURSE_NO_KEY = "TrainingUserCourseNo";
    private ImageView closeIcon;
    private RecyclerView recyclerView;
    private TextView maxText ;
    private TextView numText;
    private View rootView;
    /**
     * Set in onSubscribe and cleared in onDestroyView, so a late response is not delivered after
     * the view is gone.
     */
    private Disposable trainingUsersDisposable;

    /**
     * Shows data that is already loaded, without a request.
     */
    public static CourseTrainingUserDialog showWithUserData(AppCompatActivity activity, TodayTrainUserBean todayTrainUserBean) {
        CourseTrainingUserDialog dialog = new CourseTrainingUserDialog();
        Bundle args = new Bundle();
        args.putSerializable(TRAINING_USER_DATA_KEY, todayTrainUserBean);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "CourseTrainingUserDialog");
        return dialog;
    }

    /**
     * Shows the dialog at once; init then loads the list from the server.
     */
    public static CourseTrainingUserDialog showWithCourseNo(AppCompatActivity activity, String courseNo) {
        CourseTrainingUserDialog dialog = new CourseTrainingUserDialog();
        Bundle args = new Bundle();
        args.putString(TRAINING_USER_COURSE_NO_KEY, courseNo);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "CourseTrainingUserDialog");
        return dialog;
    }

    private void init() {
        recyclerView = rootView.findViewById(R.id.training_user_dialog_rv);
        numText = rootView.findViewById(R.id.training_user_dialog_num_tv);
        maxText = rootView.findViewById(R.id.training_user_dialog_max_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        closeIcon = rootView.findViewById(R.id.img_close);
        closeIcon.setOnClickListener((view)->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        if (getArguments() != null) {
            // Any exception while reading the arguments or filling the list here is logged under
            // the fragment tag, and the dialog stays open.
            try {
                TodayTrainUserBean todayTrainUserBean = (TodayTrainUserBean) getArguments().getSerializable(TRAINING_USER_DATA_KEY);
                String courseNo = getArguments().getString(TRAINING_USER_COURSE_NO_KEY);
                if (todayTrainUserBean != null) {
                    CourseTrainingUserAdapter adapter = new CourseTrainingUserAdapter(getContext());
                    adapter.setData(todayTrainUserBean.getTrainUsers());
                    recyclerView.setAdapter(adapter);
                    // The label appears at 100 or more entries, e.g. 100 users show it and 99 do
                    // not; the count text comes from getTodayTrainUserCount, not from the list
                    // size.
                    if (todayTrainUserBean.getTrainUsers().size() >= 100) {
                        maxText.setVisibility(View.VISIBLE);
                    }
                    numText.setText(String.format(Objects.requireNonNull(getContext()).getString(R.string.course_guys_training_num), String.valueOf(todayTrainUserBean.getTodayTrainUserCount())));
                }
                if(!TextUtils.isEmpty(courseNo)){
                    new CourseApi().getTrainingUsers(courseNo).subscribe(new Observer<HttpResponse<TodayTrainUserBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            trainingUsersDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull HttpResponse<TodayTrainUserBean> todayTrainUserBeanHttpResponse) {
                            // A response is used only when the result code is 0 and the data is
                            // non-null; otherwise the list stays as it was.
                            if(todayTrainUserBeanHttpResponse.getResult() != null && todayTrainUserBeanHttpResponse.getResult().getCode() == 0 && todayTrainUserBeanHttpResponse.getData() != null){
                                CourseTrainingUserAdapter adapter = new CourseTrainingUserAdapter(getContext());
                                List<TrainingGuyBean> users = todayTrainUserBeanHttpResponse.getData().getTrainUsers();
                                adapter.setData(users);
                                recyclerView.setAdapter(adapter);
                                if (users.size() >= 100) {
                                    maxText.setVisibility(View.VISIBLE);
                                }
                                numText.setText(String.format(Objects.requireNonNull(getContext()).getString(R.string.course_guys_training_num), String.valueOf(todayTrainUserBeanHttpResponse.getData().getTodayTrainUserCount())));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Any request error closes the dialog.
                            dismiss();

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            } catch (Exception e) {
                Logger.e(getTag(), "获取数据异常：" + e.getMessage());
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width, bottom gravity, and a height of screen height minus 10 dp in landscape or 50
        // dp in portrait, e.g. 1080 px at density 3 in landscape gives 1080 − 30 = 1050 px.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 10.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            attributes.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 50.0F);
        }
        window.setAttributes(attributes);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent; the no-title feature is requested before the view is
        // returned.
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.course_training_user_dialog, null);
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so that no response updates the views after they are torn down.
        if (trainingUsersDisposable != null) {
            trainingUsersDisposable.dispose();
            trainingUsersDisposable = null;
        }
        super.onDestroyView();
    }
}
