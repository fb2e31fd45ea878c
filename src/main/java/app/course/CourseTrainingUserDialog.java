/*
 * Lists the users training a course today, in a dialog anchored to the bottom of the screen. The
 * data is either given up front or fetched by course number. showWithTrainUsers stores a
 * TodayTrainUserBean in the arguments, and showWithCourseNo stores a course number. init fills the
 * list and count from the bean at once, or subscribes to CourseRepository.fetchTodayTrainUsers and
 * fills them when a successful response arrives. The subscription is kept in disposable and
 * disposed in onDestroyView, and a failed request dismisses the dialog.
 */
package app.course;

import app.dialog.BaseDialogFragment;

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
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseTrainingUserAdapter;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;

import observer.HttpObserver;
import app.logging.FileLogger;
import course.download.CourseRepository;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import app.date.DensityUtils;

/**
 * @desc ：今日正在训练弹窗
 */
public class CourseTrainingUserDialog extends BaseDialogFragment {

    /**
     * Argument keys: DATA_KEY carries a ready bean and COURSE_NO_KEY a course number to fetch.
     * Each factory sets exactly one of them.
     */
    public static final String DATA_KEY = "TrainingUserData";
    public static final String COURSE_NO_KEY = "TrainingUserCourseNo";

    public ImageView closeBtn;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView numText;
    public TextView maxText;
    /**
     * Set in onSubscribe and disposed in onDestroyView, so a response arriving after the view is
     * gone is not delivered.
     */
    private Disposable disposable;

    /**
     * Shows the dialog with the users already known; the bean is stored as a Serializable under
     * DATA_KEY.
     */
    public static CourseTrainingUserDialog showWithTrainUsers(AppCompatActivity activity, TodayTrainUserBean bean) {
        CourseTrainingUserDialog dialog = new CourseTrainingUserDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, bean);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "CourseTrainingUserDialog");
        return dialog;
    }

    /**
     * Shows the dialog with only a course number; init fetches the users with it.
     */
    public static CourseTrainingUserDialog showWithCourseNo(AppCompatActivity activity, String courseNo) {
        CourseTrainingUserDialog dialog = new CourseTrainingUserDialog();
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_NO_KEY, courseNo);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "CourseTrainingUserDialog");
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_training_user_dialog, null);
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void init() {
        recyclerView = rootView.findViewById(R.id.training_user_dialog_rv);
        numText = rootView.findViewById(R.id.training_user_dialog_num_tv);
        maxText = rootView.findViewById(R.id.training_user_dialog_max_tv);
        // Vertical, non-reversed layout, set before any adapter so that either path can attach
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        closeBtn = rootView.findViewById(R.id.img_close);
        closeBtn.setOnClickListener(v -> {
            CourseTrainingUserDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (getArguments() != null) {
            // Exceptions thrown while reading the arguments or building the list, such as a null
            // user list in the bean, are caught and logged with the fragment tag. The dialog then
            // keeps whatever had been set.
            try {
                TodayTrainUserBean bean = (TodayTrainUserBean) getArguments().getSerializable(DATA_KEY);
                String courseNo = getArguments().getString(COURSE_NO_KEY);
                if (bean != null) {
                    CourseTrainingUserAdapter adapter = new CourseTrainingUserAdapter(getContext());
                    adapter.addUsers(bean.getTrainUsers());
                    recyclerView.setAdapter(adapter);
                    // The max note appears at 100 or more listed users: a list of 100 shows it, a
                    // list of 99 does not.
                    if (bean.getTrainUsers().size() >= 100) {
                        maxText.setVisibility(View.VISIBLE);
                    }
                    // The count text formats course_guys_training_num with getTodayTrainUserCount,
                    // a separate field from the size of the user list.
                    numText.setText(String.format(Objects.requireNonNull(getContext()).getString(R.string.course_guys_training_num),
                            String.valueOf(bean.getTodayTrainUserCount())));
                }
                // Runs whenever a course number is present, independently of the bean branch
                // above.
                if (!TextUtils.isEmpty(courseNo)) {
                    CourseRepository repository = new CourseRepository();
                    repository.fetchTodayTrainUsers(courseNo).subscribe(new HttpObserver<HttpResponse<TodayTrainUserBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull HttpResponse<TodayTrainUserBean> bean) {
                            // Applied only when the response has a result with code 0 and non-null
                            // data; any other response leaves the views unchanged.
                            if (bean.getResult() != null && bean.getResult().getCode() == 0 && bean.getData() != null) {
                                // A new adapter replaces any earlier one rather than adding to it.
                                CourseTrainingUserAdapter adapter = new CourseTrainingUserAdapter(getContext());
                                List<TrainingGuyBean> list = bean.getData().getTrainUsers();
                                adapter.addUsers(list);
                                recyclerView.setAdapter(adapter);
                                if (list.size() >= 100) {
                                    maxText.setVisibility(View.VISIBLE);
                                }
                                numText.setText(String.format(numText.getContext().getString(R.string.course_guys_training_num),
                                        String.valueOf(bean.getData().getTodayTrainUserCount())));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed request closes the dialog instead of showing an empty list.
                            CourseTrainingUserDialog.this.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            } catch (Exception e) {
                FileLogger.error(getTag(), "获取数据异常：" + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView, so the pending request is cut off before the views
        // are released.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int orientation = getResources().getConfiguration().orientation;
        // The height is screen height minus dpToPx(10) in landscape, or minus dpToPx(50) in
        // portrait; other orientations keep the current height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 10f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            params.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 50f);
        }

        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
