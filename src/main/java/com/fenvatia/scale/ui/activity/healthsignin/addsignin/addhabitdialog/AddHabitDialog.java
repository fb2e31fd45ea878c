/*
 * Dialog fragment built on Mosby MVI for signing in to one habit. newInstance stores the title,
 * punch type and copy flag as arguments, and onCreateView reads them back into fields.
 * loadPunchDay turns those fields into the single request intent for the presenter. The presenter
 * answers with view states that render shows as a progress bar, an error toast or the habit's icon
 * and texts. The sign-in button closes the dialog and hands the punch type and title to the
 * optional callback.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.util7.ApiManager2;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.R;
import com.hannesdorfmann.mosby3.mvi.MviDialogFragment;
import app.date.DensityUtils;
import app.date.StringUtil;

import io.reactivex.Observable;


public class AddHabitDialog extends MviDialogFragment<AddHabitView, AddHabitPresenter> implements AddHabitView {

    /**
     * These argument keys are shared by newInstance and onCreateView; both must use the same
     * constant.
     */
    private static final String TITLE_KEY = "HABIT_TITLE_KEY";

    private static final String COPY_TO_TODAY_KEY = "IS_COPY_TO_TODAY_KEY";

    private static final String PUNCH_TYPE_KEY = "HABIT_PUNCH_TYPE_KEY";

    /**
     * Defaults until onCreateView reads the arguments; loadPunchDay and the click handler depend
     * on that having happened.
     */
    private java.lang.String title;
    private boolean copyToToday;
    private int punchType;

    @BindView(R.id.sd_health_sign_habit_icon)
    SimpleDraweeView sdHabitIcon;
    @BindView(R.id.tv_health_sign_habit_title)
    AppCompatTextView tvHabitTitle;
    @BindView(R.id.tv_health_sign_habit_content1)
    AppCompatTextView tvHabitContent1;
    @BindView(R.id.tv_health_sign_habit_content2)
    AppCompatTextView tvHabitContent2;
    @BindView(R.id.pb_health_sign_habit_sign_in)
    ProgressBar pbHabitSignIn;
    private Unbinder unbinder;
    /**
     * Optional and not kept in the arguments, so a recreated dialog has no callback until the
     * setter runs again.
     */
    private AddHabitDialogCallback callback;

    /**
     * Values go through the arguments bundle so the framework can restore them when it recreates
     * the fragment.
     */
    public static AddHabitDialog newInstance(String title, int punchType, boolean copyToToday) {
        Bundle bundle = new Bundle();
        bundle.putInt(PUNCH_TYPE_KEY, punchType);
        bundle.putString(TITLE_KEY, title);
        bundle.putBoolean(COPY_TO_TODAY_KEY, copyToToday);
        AddHabitDialog dialog = new AddHabitDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.btn_health_sign_habit_sign_in)
    void onHabitSignInClick() {
        // The dialog closes first, then the callback gets the current punchType and title if one
        // is set.
        dismiss();
        if (callback != null) {
            callback.onHabitSignIn(punchType, title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied; width and
        // placement come from onStart instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_health_sign_in_habit_layout,
                null);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Missing keys fall back to 0, an empty title and false. A dialog not made through
        // newInstance has no arguments and fails here.
        punchType = bundle.getInt(PUNCH_TYPE_KEY, 0);
        title = bundle.getString(TITLE_KEY, "");
        copyToToday = bundle.getBoolean(COPY_TO_TODAY_KEY, false);
        // The title bar is removed here, before the dialog's content is set, which requestFeature
        // requires.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Stretches the window to the full screen width, keeps its height, makes the window
            // background transparent, and anchors it to the bottom with the slide animation style.
            window.setLayout(DensityUtils.getScreenSize(getActivity()).x, window.getAttributes().height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.ExerciseDietDialogWindowAnimation;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the unbinder is only set once that method has
        // run.
        unbinder.unbind();
    }

    @NonNull
    @Override
    public AddHabitPresenter createPresenter() {
        return new AddHabitPresenter(getActivity(), ApiManager2.getInstance().getRetrofitService(HealthSignInNetService.class));
    }

    @Override
    public Observable<HabitPunchDayRequest> loadPunchDay() {
        // Observable.just emits one request and completes, so each subscription triggers a single
        // load.
        return Observable.just(HabitPunchDayRequest.HabitPunchDayRequestBuilder.newBuilder()
                .punchType(punchType)
                .title(title)
                .copyToToday(copyToToday)
                .build());
    }

    @Override
    public void render(HabitViewState state) {
        // An error message wins over loading and content. It hides the progress bar, restores the
        // title and shows a toast, leaving icon and contents as they were.
        if (StringUtil.isNotEmpty(state.getErrorMessage())) {
            pbHabitSignIn.setVisibility(View.GONE);
            tvHabitTitle.setText(title);
            Toast toast = Toast.makeText(getActivity(), state.getErrorMessage(), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (state.isLoading()) {
            pbHabitSignIn.setVisibility(View.VISIBLE);
        } else {
            pbHabitSignIn.setVisibility(View.GONE);
            // A content state must carry a non-null icon string for Uri.parse.
            sdHabitIcon.setImageURI(Uri.parse(state.getIcon()));
            tvHabitTitle.setText(title);
            tvHabitContent1.setText(state.getContent1());
            tvHabitContent2.setText(state.getContent2());
        }
    }

    public void setAddHabitDialogCallback(AddHabitDialogCallback callback) {
        this.callback = callback;
    }
}
