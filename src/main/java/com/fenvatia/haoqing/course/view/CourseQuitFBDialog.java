/*
 * Bottom dialog that asks why the user quit a course and sends the chosen reason to the server.
 * newInstance stores the course number, training duration and course type, attaches a dismiss
 * listener that posts a dismiss event, and shows the dialog. init binds the views, loads the
 * reasons for the course type into a three-column grid, and wires both submit controls. The
 * adapter's selection callback switches between a block button and a free-text input, or leaves
 * for another screen. The dialog is registered with EventBus from onViewCreated to onDestroyView,
 * so a posted DismissDialogEvent closes any instance that is showing.
 */
package com.fenvatia.haoqing.course.view;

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

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.CourseApi;
import com.fenvatia.haoqing.course.CourseEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.bean.CourseReasonBean;
import com.fenvatia.haoqing.export.AppNavigator;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;
import colorutil.SkinManager;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The dialog acts as the adapter's selection listener, so each tap on a reason runs
 * onReasonSelected.
 */
public class CourseQuitFBDialog extends BaseDialogFragment implements CourseQuitFBAcapter.OnReasonSelectedListener {
    private View rootView;
    private RecyclerView recyclerView;

    private LinearLayout inputLayout;
    private EditText     inputEdit;
    private TextView     submitView;
    private CustomBlockLayout submitBlock;

    private String courseNo;
    /**
     * Sent to the server unchanged with the submitted reason.
     */
    private int trainDuration;
    /**
     * Selects which reason list loadReasons fetches.
     */
    private int courseType;
    private CourseQuitFBAcapter adapter;
    private CourseApi repository;
    /**
     * Optional; set through setListener, and when it is null submitFeedback skips the notification
     * and only submits.
     */
    private FeedbackListener listener;

    public static CourseQuitFBDialog newInstance(FragmentActivity activity, String courseNo, int trainDuration, int courseType) {
        CourseQuitFBDialog courseQuitFBDialog = new CourseQuitFBDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads; a mismatch yields null or 0 without any
        // error.
        bundle.putString("courseNO", courseNo);
        bundle.putInt("train_duration", trainDuration);
        bundle.putInt("course_type", courseType);
        courseQuitFBDialog.setArguments(bundle);
        // The lambda calls a static method and keeps no reference to this instance; the posted
        // event reaches every instance currently registered on the bus.
        courseQuitFBDialog.setDismissListener(() -> {
            postDismissEvent();
        });
        courseQuitFBDialog.show(activity.getSupportFragmentManager(), "CourseQuieFBDialog");
        return courseQuitFBDialog;
    }

    private void loadReasons(int type){
        // Errors are left to the superclass observer; a null response or null data leaves the grid
        // empty.
        repository.getQuitReasons(type)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<CourseReasonBean>>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<CourseReasonBean>> listHttpResponse) {
                        super.onNext(listHttpResponse);
                        if(listHttpResponse == null || listHttpResponse.getData() == null){
                            return;
                        }
                        List<CourseReasonBean> list = listHttpResponse.getData();
                        // Replaces the adapter's data with the fetched reasons in server order.
                        adapter.setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The input area and the block button are shown one at a time: the free-text reason uses the
     * input with its own submit, and every other reason uses the block.
     */
    private void toggleInputView(boolean show){
        inputLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        submitBlock.setVisibility(show ? View.GONE    : View.VISIBLE);
    }

    private void refreshBlockState(){
        // A negative position means nothing is selected, so the block stays disabled and dimmed to
        // 30% opacity; init calls this before the reasons load, so the block starts disabled.
        int i = adapter.getSelectedPosition();
        if(i >= 0){
            submitBlock.setEnabled(true);
            submitBlock.setAlpha(1.0f);
        }else{
            submitBlock.setEnabled(false);
            submitBlock.setAlpha(0.3f);
        }
    }

    private void refreshSubmitState(){
        // The text submit is enabled only for non-empty input; this runs after every edit and
        // again when a free-text reason is chosen, so text typed earlier is taken into account.
        String text = inputEdit.getText().toString();
        boolean b = StringUtils.isNotEmpty(text);
        if(b){
            submitView.setEnabled(true);
            submitView.setAlpha(1.0f);
        }else{
            submitView.setEnabled(false);
            submitView.setAlpha(0.3f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissEvent(CourseEvents.DismissDialogEvent dismissDialogEvent) {
        // Only a showing dialog dismisses itself, so the event does nothing to an instance that is
        // not visible.
        if (isShowing()) {
            dismiss();
        }
    }

    private static void postDismissEvent() {
        EventBus.getDefault().post(new CourseEvents.DismissDialogEvent());
    }
    private void submitFeedback(){
        // This relies on a selected reason: the block stays disabled until one is picked, and the
        // input area appears only after a type 2 reason is chosen.
        CourseReasonBean selectReason = adapter.getSelectedReason();
        String feedback = "";
        // Only type 2 reasons send the typed text as feedback; every other type sends an empty
        // string.
        if(selectReason.getType() == 2){
            feedback = inputEdit.getText().toString();
        }

        if(listener != null){
            // The listener gets the typed text for type 2 and the reason id as a string otherwise;
            // for example, id 5 becomes "5".
            String reason = "";
            if(selectReason.getType() == 2){
                reason = inputEdit.getText().toString();
            }else{
                reason = selectReason.getId()+"";
            }
            listener.onFeedbackSubmitted(reason,selectReason.getName(),selectReason.getName());}

        // The request runs fire-and-forget: its response and any error are ignored, and dismiss
        // runs right after subscribing, without waiting for the server.
        repository.submitQuitReason(courseNo,trainDuration,selectReason.getId(),feedback)
                .subscribe(new SimpleDisposableObserver<HttpResponse>(getContext()) {
                    @Override
                    public void onNext(@se.NonNull HttpResponse tHttpResponse) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@se.NonNull Throwable e) {
                    }
                });
        dismiss();
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseNo = arguments.getString("courseNO");
            trainDuration = arguments.getInt("train_duration");
            courseType = arguments.getInt("course_type");
        }
        repository = new CourseApi();
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        recyclerView = rootView.findViewById(R.id.recycleview);
        inputLayout = rootView.findViewById(R.id.ll_input);
        inputEdit = rootView.findViewById(R.id.ed_input);
        submitView =  rootView.findViewById(R.id.tv_submit);
        submitBlock = rootView.findViewById(R.id.block_submit);
        // The block's background colour comes from the current skin rather than the layout.
        submitBlock.setmBackgroundColor(SkinManager.getInstance().getColor(R.color.skin_new_theme_blue));
        adapter = new CourseQuitFBAcapter(getContext());
        // Three reasons per row; disabling motion-event splitting stops two cells from being
        // touched at the same moment, so only one selection can start at a time.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        recyclerView.setMotionEventSplittingEnabled(false);
        adapter.setListener(this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitState();
            }
        });
        int loginInt = UserManager.getInstance().getUserId();
        VisitorInterceptType type = VisitorInterceptType.NOT_INTERCEPT;
        // visitor account id: ask the user to log in before submitting
        if(loginInt == 199999999) {
            type = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        }

        // Both submit controls share the same intercept type; submitFeedback runs only when the
        // listener passes the click on to onValidClick.
        submitView.setOnClickListener(new VisitorInterceptClickListener(type) {
            @Override
            public void onValidClick(View v) {
                submitFeedback();
            }
        });
        submitBlock.setOnClickListener(new VisitorInterceptClickListener(type) {
            @Override
            public void onValidClick(View v) {
                submitFeedback();
            }
        });
        // Sets the disabled starting state before any reason exists.
        refreshBlockState();
        // Runs after the adapter is attached, so onNext can fill the grid directly.
        loadReasons(courseType);
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReasonSelected(int position, CourseReasonBean courseReasonBean) {
        int type = courseReasonBean.getType();
        // Type 3 opens the "sport" route and closes the dialog without submitting; type 2 switches
        // to free text; any other type uses the block button.
        if(type == 3){
            toggleInputView(false);
            AppNavigator.navigate(getContext(), "sport");
            dismiss();
        }else if(type == 2){
            toggleInputView(true);
            refreshSubmitState();
        }else{
            toggleInputView(false);
        }
        // Runs after every selection so the block reflects the adapter's current selected
        // position.
        refreshBlockState();
    }

    public interface FeedbackListener {
        /**
         * submitFeedback passes the reason id or typed text first, then the reason name for both
         * content and tag.
         */
        void onFeedbackSubmitted(String feedbackId, String feedbackContent, String feedbackTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // This holds a height in pixels: the longer screen side minus the status bar and 50dp, so
        // it is the same in either orientation. For example, a 1080x2340 screen with a 72px status
        // bar at density 3 gives 2340 - 72 - 150 = 2118.
        int currentOrientation = Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext())) - StatusBarUtils.getStatusBarHeight(getActivity()) - DensityUtils.dp2px(getContext(), 50.0f);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = currentOrientation;
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_quit_feedback_dialog, null);
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onViewCreated, so bus events stop reaching a dialog whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering twice when the view is created again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
