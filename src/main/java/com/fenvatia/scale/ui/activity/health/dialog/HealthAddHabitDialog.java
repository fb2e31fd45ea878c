/*
 * Shows one habit card as a bottom dialog and lets the user punch that habit for a given date.
 * newInstance puts the card and date into the fragment arguments. onCreateView binds the views,
 * reads the arguments back and calls init, which fills the views and creates the HealthModel. The
 * sign-in button calls signInHabit. That sends the punch request and, when the response has data,
 * posts EventBus events, notifies the listener and dismisses. onDestroyView disposes any pending
 * request before unbinding the views, and onStart styles the window on every start.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;
import unnamed.FoodEvents;

public class HealthAddHabitDialog extends BaseDialogFragment {

    /**
     * Bundle key for the HabitCardBean argument; it must differ from DATE_KEY so the two
     * serializable arguments do not overwrite each other.
     */
    private static final String HABIT_CARD_KEY = "HABIT_PUNCH_TYPE_KEY";
    /**
     * Bundle key under which newInstance stores the CustomDate, whatever the key string says.
     */
    private static final String DATE_KEY = "IS_COPY_TO_TODAY_KEY";

    /**
     * These view fields are assigned by HealthAddHabitDialog_ViewBinding and set back to null in
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.sd_health_sign_habit_icon)
    ImageDraweeView sdHabitIcon;
    @BindView(R.id.tv_health_sign_habit_title)
    AppCompatTextView tvHabitTitle;
    @BindView(R.id.pb_health_sign_habit_sign_in)
    ProgressBar pbHabitSignIn;
    @BindView(R.id.tv_totle_days)
    TextView mTotleDaysTv;
    @BindView(R.id.tv_series_days)
    TextView mSeriesDaysTv;
    @BindView(R.id.tv_repair_punch)
    TextView mRepairPunchTv;
    @BindView(R.id.ll_today_punch)
    LinearLayout mTodayPunchLayout;
    @BindView(R.id.tv_icon_name)
    TextView mHabitIconNameTv;

    private Unbinder unbinder;
    private HabitCardBean habitCard;
    private CustomDate date;
    private HealthModel healthRepository;
    private OnHabitPunchedListener listener;
    /**
     * Held so onDestroyView can dispose a request still in flight; a later click replaces it with
     * the newer subscription.
     */
    private SimpleDisposableObserver<HttpResponse<HabitCardBean>> punchObserver;

    /**
     * Receives the card returned by the server after a punch whose response carried data.
     */
    public interface OnHabitPunchedListener {
        void onHabitPunched(HabitCardBean habitCard);
    }

    /**
     * Values go through the arguments Bundle, which survives fragment recreation, so both objects
     * must be Serializable; onCreateView reads them back under the same keys.
     */
    public static HealthAddHabitDialog newInstance(HabitCardBean habitCard, CustomDate date) {
        Bundle args = new Bundle();
        args.putSerializable(HABIT_CARD_KEY, habitCard);
        args.putSerializable(DATE_KEY, date);
        HealthAddHabitDialog fragment = new HealthAddHabitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on init having created healthRepository, so it can only run after onCreateView. The
     * progress bar is shown in onStart and hidden in both onComplete and onError.
     */
    private void signInHabit(CustomDate date, HabitCardBean habitCard) {
        punchObserver = healthRepository.punchHabitCard(habitCard.getPunchType(), habitCard.getCustomId(), date.toZeoDateUnix())
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<HabitCardBean>>(getContext()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        pbHabitSignIn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(HttpResponse<HabitCardBean> response) {
                        // A success counts whenever the response carries data. The listener, if
                        // set, is told about it.
                        if (response != null && response.getData() != null) {
                            // Both events are posted on the default EventBus before the listener
                            // call and the dismiss; the card-list event carries a new empty list.
                            EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());
                            EventBus.getDefault().post(new FoodEvents.CardListChangedEvent(new ArrayList<>()));
                            if (listener != null) {
                                listener.onHabitPunched(response.getData());
                            }
                            // The dialog closes only on this branch; when there is no data it
                            // stays open, so the button can be tapped again.
                            HealthAddHabitDialog.this.dismiss();
                        } else {
                            // Reached when the response or its data is null.
                            Toast.makeText(HealthAddHabitDialog.this.getContext(), R.string.not_network, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hidden on both terminal paths, matching the show in onStart.
                        pbHabitSignIn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pbHabitSignIn.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_habit_punch, null);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        habitCard = (HabitCardBean) bundle.getSerializable(HABIT_CARD_KEY);
        date = (CustomDate) bundle.getSerializable(DATE_KEY);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // called here, before the view is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Must come after bind and after reading the arguments, because init uses the bound views,
        // habitCard and date.
        init();
        return view;
    }

    private void init() {
        mSeriesDaysTv.setTypeface(FontUtils.getNumberTypeface(getActivity()));
        mTotleDaysTv.setTypeface(FontUtils.getNumberTypeface(getActivity()));
        healthRepository = new HealthModel();
        // For punch type 21 the first character of the name is shown over the icon, e.g. "Run"
        // shows "R". substring(0, 1) needs a name of at least one character.
        if (habitCard.getPunchType() == 21) {
            sdHabitIcon.setImageUrl(habitCard.getIcon());
            mHabitIconNameTv.setVisibility(View.VISIBLE);
            mHabitIconNameTv.setText(habitCard.getName().substring(0, 1));
        } else {
            sdHabitIcon.setImageUrl(habitCard.getIcon());
            mHabitIconNameTv.setVisibility(View.GONE);
        }

        tvHabitTitle.setText(habitCard.getName());

        // If the chosen date is today, the today layout shows the counts plus one, e.g. a
        // seriesDays of 4 displays 5. For any other date only the repair text is shown and the
        // counts are left unset.
        if (DateUtils2.isSameDay(date.toZeoDateUnix(), DateUtils2.toUnixTime(new Date()))) {
            mRepairPunchTv.setVisibility(View.GONE);
            mTodayPunchLayout.setVisibility(View.VISIBLE);
            mSeriesDaysTv.setText(String.valueOf(habitCard.getSeriesDays() + 1));
            mTotleDaysTv.setText(String.valueOf(habitCard.getDayNum() + 1));
        } else {
            mRepairPunchTv.setVisibility(View.VISIBLE);
            mTodayPunchLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(OnHabitPunchedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is disposed before unbind nulls the views, so no observer callback touches a
        // cleared progress bar.
        if (punchObserver != null) {
            punchObserver.dispose();
        }
        unbinder.unbind();
    }

    /**
     * Reached through the binding class's debouncing click listener.
     */
    @OnClick({R.id.btn_health_sign_habit_sign_in})
    void onHabitSignInClick() {
        signInHabit(date, habitCard);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is assumed non-null here.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Width is set to the full screen width from DensityUtil, and the current attribute
            // height is kept.
            window.setLayout(DensityUtil.getScreenSize(getActivity()).x, window.getAttributes().height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.windowAnimations = R.style.ExerciseDietDialogWindowAnimation;
            windowParams.gravity = Gravity.BOTTOM;
            window.setAttributes(windowParams);
        }
    }
}
