/*
 * Shows a month calendar in a dialog that drops from the top of the screen, marks each day with a
 * percentage from the presenter, and reports the day the user taps. The presenter gets the first
 * month's millisecond range from firstLoadCalendarIntent, and later ranges from monthRangeSubject,
 * which the previous and next buttons feed after moving the calendar. Results come back through
 * render: data states recolour day cells, and error states show a toast. The selected date comes
 * from the arguments and is highlighted after each data load. The DialogCallback hears about a
 * chosen day and about teardown.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import app.util7.ApiManager2;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.CalendarUtils;
import com.hannesdorfmann.mosby3.mvi.MviDialogFragment;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.scale.ui.activity.healthsignin.DialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.CalendarDateModel;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInCalendarFrameLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.List;


import timber.log.Timber;

public class HealthSignInCalendarDialog extends MviDialogFragment<HealthSignInCalendarView, HealthSignInCalendarPresenter>
        implements HealthSignInCalendarView {

    /**
     * Argument key for the selected day, read in renderCalendarData as a "year-month-day" string.
     */
    private static final String SELECTED_DATE_KEY_ARG = "SELECTED_DATE_KEY";
    /**
     * Argument key for the current day; it is stored and read, but its value is never used.
     */
    private static final String CURRENT_DATE_KEY_ARG = "CURRENT_DATE_KEY";

    @BindView(R.id.hf_health_sign_in_custom_calendar)
    HealthSignInCalendarFrameLayout cvCalendar;
    @BindView(R.id.tv_health_sign_in_custom_calendar_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.imgBtn_health_sign_in_pre_month)
    AppCompatImageButton imgBtnPreMonth;
    @BindView(R.id.imgBtn_health_sign_in_next_month)
    AppCompatImageButton imgBtnNextMonth;
    @BindView(R.id.cl_health_sign_in_custom_calendar_parent)
    ConstraintLayout clCalendarParent;
    @BindView(R.id.ll_health_sign_in_custom_calendar_dialog_parent)
    LinearLayout llDialogParent;

    /**
     * Set in onCreateView and released in onDestroyView; one is needed per view creation.
     */
    private Unbinder unbinder;
    /**
     * Percent of the selected day found during the renderCalendarData loop, kept until that day's
     * cell is drawn.
     */
    private float selectedPercent = 0.0F;
    /**
     * Feeds switchCalendarIntent. Because a PublishSubject does not replay, ranges sent before the
     * presenter subscribes are lost.
     */
    private PublishSubject<Pair<Long, Long>> monthRangeSubject = PublishSubject.create();
    private DialogCallback callback;
    /**
     * True while an animator from the show or hide animation is running, so dismiss taps can be
     * ignored.
     */
    private boolean animating;

    /**
     * Dates go into the arguments Bundle, which is kept when the fragment is recreated; the
     * callback is only held in a field.
     */
    public static HealthSignInCalendarDialog newInstance(String selectedDate, String currentDate, DialogCallback
            callback) {
        Bundle bundle = new Bundle();
        bundle.putString(SELECTED_DATE_KEY_ARG, selectedDate);
        bundle.putString(CURRENT_DATE_KEY_ARG, currentDate);
        HealthSignInCalendarDialog healthSignInCalendarDialog = new HealthSignInCalendarDialog();
        healthSignInCalendarDialog.setArguments(bundle);
        healthSignInCalendarDialog.setCallback(callback);
        return healthSignInCalendarDialog;
    }

    @OnClick({R.id.imgBtn_health_sign_in_custom_calendar_up, R.id.ll_health_sign_in_custom_calendar_dialog_parent})
    void onArrowUpClick() {
        // A tap during a slide animation is dropped, so dismiss cannot cut a running animation
        // short.
        if (animating) {
            return;
        }

        dismiss();
    }

    @OnClick(R.id.imgBtn_health_sign_in_pre_month)
    void onPreMonthClick() {
        // Once the user steps back there is a later month to return to, so the next button is
        // shown again.
        if (imgBtnNextMonth.getVisibility() == View.GONE) imgBtnNextMonth.setVisibility(View.VISIBLE);
        cvCalendar.previousMonth();
        updateTitle();
        emitMonthRange();

    }

    @OnClick(R.id.imgBtn_health_sign_in_next_month)
    void onNextMonthClick() {
        // isPastMonth is checked before nextMonth moves the calendar, so the test looks at the
        // month being left when deciding whether to hide the next button.
        if (!cvCalendar.isPastMonth()) imgBtnNextMonth.setVisibility(View.GONE);
        cvCalendar.nextMonth();
        updateTitle();
        emitMonthRange();

    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends the first and last day of the shown month as epoch milliseconds. The month is reduced
     * by one to match java.util.Calendar's zero-based months. getActualMaximum gives the month's
     * real length, so a leap-year February ends on day 29.
     */
    private void emitMonthRange() {
        Calendar calendar = CalendarUtils.newCalendar(cvCalendar.getCurrentYear(), cvCalendar.getCurrentMonth() - 1, 1);
        Calendar endCalendar = CalendarUtils.copyCalendar(calendar);
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        monthRangeSubject.onNext(
                Pair.create(calendar.getTimeInMillis(), endCalendar.getTimeInMillis()));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflates with no parent, so layout params on the root are dropped; onStart sets the
        // window size instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.health_sign_in_calendar_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        updateTitle();
        cvCalendar.setOnCalendarItemClickListener(new HealthSignInCalendarFrameLayout.OnCalendarItemClickListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // With no callback a day tap does nothing, not even dismissing the dialog.
                // Otherwise the dialog is dismissed before the callback runs.
                if (callback != null) {
                    dismiss();
                    callback.onDialogCalendarClicked(year, month, day);
                }
            }
        });
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Window features must be requested before content is added, which DialogFragment does
            // after this method returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return view;
    }

    private void updateTitle() {
        // Builds a calendar from the shown year, zero-based month and day, then formats it as the
        // header text.
        Calendar todayCalendar = CalendarUtils.newCalendar(cvCalendar.getCurrentYear(), cvCalendar.getCurrentMonth() - 1,
                cvCalendar.getCurrentDay());
        tvTitle.setText(CalendarUtils.formatDate(getActivity(), todayCalendar, true, true, false));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A dim amount of zero with FLAG_DIM_BEHIND leaves the screen undimmed. The full
            // screen width, top gravity and transparent background let the layout's own background
            // and slide style fill the view.
            windowParams.dimAmount = 0.0f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.width = DensityUtils.getScreenSize(getActivity()).x;
            windowParams.windowAnimations = R.style.HealthSignInDialogSlidFromTopAnimation;
            windowParams.gravity = Gravity.TOP;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before the callback hears of the dismissal, so the callback must
        // not touch this dialog's views.
        unbinder.unbind();
        if (callback != null) callback.onDialogCalendarDismiss();
    }

    @NonNull
    @Override
    public HealthSignInCalendarPresenter createPresenter() {
        // Called by the Mosby base class to build the presenter, which gets the activity and a
        // HealthSignInNetService created by ApiManager2.
        return new HealthSignInCalendarPresenter(getActivity(), ApiManager2.getInstance().getRetrofitService(HealthSignInNetService.class));
    }

    /**
     * Empty handler that makes the calendar panel consume its own clicks, so taps on it do not
     * reach llDialogParent, whose click dismisses the dialog.
     */
    @OnClick(R.id.cl_health_sign_in_custom_calendar_parent)
    void onCalendarParentClick() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    private ObjectAnimator animateTranslationY(View view, float startY, float toY) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, toY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    private ObjectAnimator animateBackgroundColor(View view, int start, int end) {
        // The "backgroundColor" property drives setBackgroundColor. ArgbEvaluator blends each
        // colour channel on its own, where plain int interpolation would mix the channels' bits.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", start, end);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    private void animateShowOnPreDraw() {
        // Waits until just before the first draw so that clCalendarParent has a measured height to
        // slide from.
        clCalendarParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the animation starts only on the first pre-draw, not on every
                // frame.
                clCalendarParent.getViewTreeObserver().removeOnPreDrawListener(this);

                // Starts one full panel height above its place (negative Y) and slides down to
                // zero while the backdrop fades in.
                ObjectAnimator animator = animateTranslationY(clCalendarParent, -clCalendarParent.getHeight(), 0F);
                ObjectAnimator bgAnimator = animateBackgroundColor(llDialogParent, Color.TRANSPARENT,
                        0xCC000000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        animating = true;
                    }
                });
                AnimatorSet set = new AnimatorSet();
                set.setDuration(300L);
                set.playTogether(animator, bgAnimator);
                set.start();
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    private void animateHide() {
        // Reverse of the show animation: slides the panel up by its full height and fades the
        // backdrop to transparent.
        ObjectAnimator animator = animateTranslationY(clCalendarParent, 0F, -clCalendarParent.getHeight());
        ObjectAnimator bgAnimator = animateBackgroundColor(llDialogParent, 0xCC000000, Color.TRANSPARENT);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // The dialog is dismissed only once the slide has finished, so the panel is not
                // removed mid-animation.
                HealthSignInCalendarDialog.super.dismiss();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300L);
        set.playTogether(animator, bgAnimator);
        set.start();
    }

    @Override
    public Observable<Pair<Long, Long>> firstLoadCalendarIntent() {
        // Computed when the presenter binds, so it uses whatever month the calendar shows at that
        // moment; the range math is the same as emitMonthRange.
        Calendar calendar = CalendarUtils.newCalendar(cvCalendar.getCurrentYear(), cvCalendar.getCurrentMonth() - 1, 1);
        Calendar endCalendar = CalendarUtils.copyCalendar(calendar);
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return Observable.just(
                Pair.create(calendar.getTimeInMillis(), endCalendar.getTimeInMillis()));
    }

    @Override
    public Observable<Pair<Long, Long>> switchCalendarIntent() {
        return monthRangeSubject;
    }

    @Override
    public void render(HealthSignInCalendarState state) {
        // Any state other than data or error is ignored.
        if (state instanceof HealthSignInCalendarState.CalendarDataState) {
            renderCalendarData((HealthSignInCalendarState.CalendarDataState) state);
        } else if (state instanceof HealthSignInCalendarState.CalendarErrorState) {
            showToast((HealthSignInCalendarState.CalendarErrorState) state);
        }
    }

    private void showToast(HealthSignInCalendarState.CalendarErrorState state) {
        Toast toast = Toast.makeText(getActivity(), state.getMessage(), Toast.LENGTH_SHORT);
        toast.show();
        // The same toast is also handed to VdsAgent after showing.
        VdsAgent.showToast(toast);
    }

    private void renderCalendarData(HealthSignInCalendarState.CalendarDataState state) {
        String todayDateStr = getArguments().getString(SELECTED_DATE_KEY_ARG);
        getArguments().getString(CURRENT_DATE_KEY_ARG);
        // The selected date must have at least three "-"-separated numeric parts, or the parsing
        // below throws.
        String[] todayDateStrArr = todayDateStr.split("-");
        List<int[]> dates = state.getDates();
        List<Float> percents = state.getPercents();
        // dates and percents are parallel lists: date i is an int[] of year, month and day, and
        // percents must have at least as many entries.
        for (int i = 0, size = dates.size(); i < size; i++) {
            int[] date = dates.get(i);
            int year = date[0];
            int month = date[1];
            int day = date[2];
            float percent = percents.get(i);
            Timber.e("percent - " + percent + ", year - " + year + ", month - " + month + ", day - " + day);
            CalendarDateModel model = new CalendarDateModel();
            model.setYear(year);
            model.setMonth(month);
            model.setDay(day);
            if (year == Integer.parseInt(todayDateStrArr[0]) &&
                    month == Integer.parseInt(todayDateStrArr[1]) &&
                    day == Integer.parseInt(todayDateStrArr[2])) {
                selectedPercent = percent;
            }
            // A zero percent leaves the day unmarked, though it still gets a colour. Above 1.0 a
            // day gets the first colour and otherwise the second; for example 1.2 gives the first
            // and 0.5 the second.
            model.setMarked(percent != 0.0F);
            model.setColor(percent > 1.0F ? 0xFFFCB635 : 0xFF4A90E2);
            cvCalendar.updateDayItem(model, false);
        }

        // After the loop, the selected day is redrawn as type 2 using the percent captured above.
        // The last argument is true here, unlike the per-day updates.
        if (StringUtil.isNotEmpty(todayDateStr)) {
            CalendarDateModel model = new CalendarDateModel();
            String[] dateArr = todayDateStr.split("-");
            int year = Integer.valueOf(dateArr[0]);
            int month = Integer.valueOf(dateArr[1]);
            int day = Integer.valueOf(dateArr[2]);
            model.setYear(year);
            model.setMonth(month);
            model.setDay(day);
            model.setType(2);
            model.setColor(selectedPercent > 1.0F ? 0xFFFCB635 : 0xFF4A90E2);
            if (model.getColor() != 0) {
                cvCalendar.updateDayItem(model, true);
                // Reset so a later load where the selected day has no entry does not reuse this
                // percent.
                selectedPercent = 0.0F;
            }
        }
    }
}
