/*
 * Shows a bottom sheet where the user picks why they left a course, optionally types a reason, and
 * submits it. newInstance packs the course number, training duration and course type into
 * arguments and shows the dialog. onCreateView inflates the layout, and init reads the arguments
 * back, wires the reason grid and loads reasons for the course type. Picking a reason calls
 * onReasonSelected, which switches between the text-input button and the submit block, or leaves
 * for a feedback screen. submitFeedback reports the choice to an optional listener, sends it to
 * the repository and closes the dialog; while the view exists, a FilterHeader event also closes
 * it.
 */
package com.fenvatia.haoqing.course.view;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.bean.CourseReasonBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import course.download.CourseFilterModels;
import course.download.CourseRepository;

import app.date.StringUtil;
import app.date.DensityUtils;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import app.locator.AppRouter;

public class CourseQuitFeedbackDialog extends BaseDialogFragment implements CourseQuitFBAcapter.OnReasonSelectedListener {


    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout inputLayout;
    public EditText inputEditText;
    public TextView submitButton;
    public View submitBlock;

    public OnFeedbackSubmitListener listener;

    public CourseQuitFBAcapter adapter;
    public String courseNo;
    public int trainDuration;
    public int courseType;

    public interface OnFeedbackSubmitListener{
        void onFeedbackSubmit(String reasonTy, String reasonName, String courseName);
    }

    public CourseRepository presenter;

    public static CourseQuitFeedbackDialog newInstance(FragmentActivity fragmentActivity,String courseNo,int trainDuration,int courseType) {
        CourseQuitFeedbackDialog newFragment = new CourseQuitFeedbackDialog();

        Bundle args = new Bundle();
        // These keys must match the ones init reads back, including the mixed-case "courseNO".
        args.putString("courseNO", courseNo);
        args.putInt("train_duration", trainDuration);
        args.putInt("course_type", courseType);
        newFragment.setArguments(args);

        // Closing this dialog posts a FilterHeader event. Any other registered instance that is
        // still showing closes in response through dismissEvent.
        newFragment.setDismissListener(() -> EventBus.getDefault().post(new CourseFilterModels.FilterHeader()));

        newFragment.setStyle(0, R.style.BottomFullScreenDialogTheme);
        newFragment.show(fragmentActivity.getSupportFragmentManager(), "CourseQuieFBDialog");
        return newFragment;
    }

    /**
     * Runs from onCreateView and needs rootView already inflated, since every view lookup below
     * goes through it.
     */
    private void init(){
        Bundle args = getArguments();
        if(args != null){
            courseNo = args.getString("courseNO");
            trainDuration = args.getInt("train_duration");
            courseType = args.getInt("course_type");
        }

        presenter = new CourseRepository();

        rootView.findViewById(com.fenvatia.haoqing.course.R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        recyclerView =  rootView.findViewById(com.fenvatia.haoqing.course.R.id.recycleview);
        inputLayout = rootView.findViewById(com.fenvatia.haoqing.course.R.id.ll_input);
        inputEditText = rootView.findViewById(com.fenvatia.haoqing.course.R.id.ed_input);
        submitButton = rootView.findViewById(com.fenvatia.haoqing.course.R.id.tv_submit);
        submitBlock = rootView.findViewById(com.fenvatia.haoqing.course.R.id.block_submit);

        adapter = new CourseQuitFBAcapter(getContext());
        // Reasons are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        recyclerView.setMotionEventSplittingEnabled(false);// 不把触摸事件分发给多个Item
        // The dialog itself is the selection listener; without this the adapter stores no
        // selection at all.
        adapter.setListener(this);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the typed text after each edit, so the input-mode submit button is
                // enabled only while there is text.
                updateSubmitButton();
            }
        });

        // 是否拦截用户登录事件
        VisitorInterceptType visitorInterceptType = UserInfoUtil.getInstance().getStoredUId() == 199999999 ?
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;

        // Both submit views share one intercept type, chosen from the stored user id when the view
        // is built. The same fixed id as in the adapter selects the login-confirm intercept.
        submitButton.setOnClickListener(new ClickInterceptListener(visitorInterceptType) {
            @Override
            public void onValidClick(View view) {
                submitFeedback();
            }
        });

        submitBlock.setOnClickListener(new ClickInterceptListener(visitorInterceptType) {
            @Override
            public void onValidClick(View view) {
                submitFeedback();
            }
        });

        // Nothing is selected yet (position -1), so the submit block starts disabled at 30%
        // opacity.
        updateBlockSubmitState();

        loadReasons(courseType);
    }

    public final void loadReasons(int courseType){
        presenter.fetchCourseReasons(courseType).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<CourseReasonBean>>>(getContext()) {
            @Override
            public void onNext(HttpResponse<List<CourseReasonBean>> listHttpResponse) {
                super.onNext(listHttpResponse);
                // A null response or null data leaves the current list in place; errors are left
                // to the superclass observer.
                if(listHttpResponse != null && listHttpResponse.getData() != null){
                    List<CourseReasonBean> list = listHttpResponse.getData();
                    adapter.setItems(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Only one submit control is visible at a time: the input row with its button in input mode,
     * and the submit block otherwise.
     */
    public final void switchInputMode(boolean isInputMode){
        inputLayout.setVisibility(isInputMode ? View.VISIBLE : View.GONE);
        submitBlock.setVisibility(!isInputMode ? View.VISIBLE : View.GONE);
    }

    public final void updateBlockSubmitState(){
        if(adapter.getSelectedPosition() >= 0){
            submitBlock.setEnabled(true);
            submitBlock.setAlpha(1.0f);
        }else{
            submitBlock.setEnabled(false);
            submitBlock.setAlpha(0.3f);
        }
    }

    public final void updateSubmitButton(){
        // The enabled state and the 30% dimming follow whether StringUtil.hasValue accepts the
        // current text.
        if(StringUtil.hasValue(inputEditText.getText().toString())){
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        }else{
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.3f);
        }
    }

    /**
     * Reads the choice through getSelectedReason, so with no row picked it submits the first
     * reason. For type 2, the typed text is both the description and the reason type given to the
     * listener. For any other type, say id 5, the listener gets "5" and the description stays
     * empty. Both name arguments receive the reason's name.
     */
    public final void submitFeedback(){
        CourseReasonBean reasonBean = adapter.getSelectedReason();
        String reasonDesc = "";
        if(reasonBean.getType() == 2){
            reasonDesc = inputEditText.getText().toString();
        }
        if(listener != null){
            String reasonType;
            if(reasonBean.getType() == 2){
                reasonType = inputEditText.getText().toString();
            }else{
                reasonType = reasonBean.getId() + "";
            }
            listener.onFeedbackSubmit(reasonType,reasonBean.getName(), reasonBean.getName());
        }
        // The save request is started and the dialog closes right away without waiting for it; the
        // result callbacks do nothing.
        presenter.saveCourseReason(courseNo, trainDuration, reasonDesc, reasonBean.getId()).subscribe(new SimpleDisposableObserver<HttpResponse>(getContext()) {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse httpResponse) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }
        });
        dismiss();
    }

    public void setFeedbackListener(OnFeedbackSubmitListener listener) {
        this.listener = listener;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissEvent(CourseFilterModels.FilterHeader filterHeader) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onReasonSelected(int position,CourseReasonBean bean) {
        // Type 3 opens the feedback screen for the "sport" module and closes this dialog. Type 2
        // shows the text input and refreshes its button. Any other type shows the submit block.
        if(bean.getType() == 3){
            switchInputMode(false);
            final String moduleName = "sport";
            AppRouter.openFeedbackWithModule(getContext(), moduleName);
            dismiss();
        }else if(bean.getType() == 2){
            switchInputMode(true);
            updateSubmitButton();
        }else{
            switchInputMode(false);
        }
        // Once a position is stored, this enables the submit block.
        updateBlockSubmitState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Uses the larger screen side so the height stays the long dimension, then subtracts the
        // status bar and 50 dp. Example: a 1080 by 2340 screen with a 72 px status bar at density
        // 3 gives 2340 - 72 - 150 = 2118 px.
        int mCurrentHeight = (Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()))) - StatusBarUtils.getStatusBarHeight(getActivity()) - DensityUtils.dipToPx(getContext(), 50f);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = mCurrentHeight;
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the window's size is set later in onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(com.fenvatia.haoqing.course.R.layout.course_quit_feedback_dialog, null);
        init();
        // Window.requestFeature must run before the dialog's content is added, which is why it
        // sits here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a destroyed view no longer receives
        // FilterHeader events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
