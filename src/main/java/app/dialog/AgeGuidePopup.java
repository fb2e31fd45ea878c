/*
 * Shows a full-screen popup with a year and month wheel and hands the chosen pair to a
 * DateSelectListener. The outer class holds the state: current year and month, listener,
 * animations and inflated views. The inner AgeWindow builds the layout, fills the view fields and
 * starts the entrance animation. Scrolling the wheel only updates year and month. Save passes them
 * to notifySelection, which starts the exit animation and calls the listener; back and the top
 * view just animate out.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.date.DateUtils2;
import app.logging.FileLogger;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.utils.common.EnumDateFormatter;

import picker.WheelDateFormatter;

import java.util.Date;

public class AgeGuidePopup {

    public static final String GUIDE_KEY = "UserInfoPopupGuideAge";

    private Context context;

    private AgeWindow popup;

    /**
     * These views are assigned only in initView, and both animation methods use them, so
     * showWithAnimation and dismissWithAnimation need getLayout to have run first.
     */
    private RelativeLayout bgView;
    private Animation translateAnim;
    private Animation alphaAnim;
    private View ageContent;

    /**
     * Current selection: seeded by the constructor, overwritten by the wheel callback and sent
     * as-is on save; the day is never tracked.
     */
    private int year = 1990;
    private int month = 10;

    private DateSelectListener listener;

    private View rootView = null;

    /**
     * createPopup runs before year and month are assigned, so the new values reach the wheel only
     * if getLayout is called after this constructor returns.
     */
    public AgeGuidePopup(Context context, int year, int month) {
        createPopup(context);
        this.year = year;
        this.month = month;
    }

    public void dismissWithAnimation() {
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnim.setDuration(250);

        alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(250);
        bgView.startAnimation(alphaAnim);

        // The listener is attached right after startAnimation, yet onAnimationStart still fires
        // because the animation begins on a later frame; that start callback is what launches the
        // slide of the content.
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ageContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to the background view's queue instead of running inside the
                // animation callback; clearing popup afterwards makes isPopupShowing report false.
                bgView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popup != null) {
                            popup.dismiss();
                            popup = null;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public AgeWindow createPopup(Context contextView) {
        context = contextView;
        popup = new AgeWindow(context);
        return popup;
    }

    public AgeWindow getPopup() {
        return popup;
    }

    /**
     * Without a listener a save tap does nothing, not even closing the popup. With one, the exit
     * animation starts and the listener is called at once, so it runs while the window is still on
     * screen for up to 250 ms more.
     */
    private void notifySelection(int year, int month) {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            dismissWithAnimation();
        }
        listener.onDateSelected(year, month);
    }

    /**
     * Reports false once the exit animation has finished and popup was cleared, even though this
     * object can still be reused via createPopup.
     */
    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }


    public void showWithAnimation() {
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.ABSOLUTE, 0.0f);
        translateAnim.setDuration(250);

        alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(250);
        bgView.startAnimation(alphaAnim);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ageContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month);
    }

    public class AgeWindow extends AbstractPopupWindow implements View.OnClickListener {

        public AgeWindow(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            // Full-screen, focusable window with a fully transparent background, so only the
            // inflated layout is visible.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // 根布局背景透明
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);

            initView();

            return rootView;
        }


        private void initView() {
            rootView = LayoutInflater.from(context).inflate(R.layout.input_guide_user_age, null);
            ageContent = rootView.findViewById(R.id.age_content);
            bgView = rootView.findViewById(R.id.bg_view);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);

            int year_now = DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_YEAR_NUM);
            DateWheelLayout birthdayDateWheelLayout = rootView.findViewById(R.id.birth_wheel_picker);
            birthdayDateWheelLayout.setDateMode(1);

            // The range runs from January 1 of year_now − 100 to the date that yearOnFuture(-14)
            // builds, and the starting pick is day 1 of the stored year and month. For example, if
            // year_now is Y, the earliest selectable year is Y − 100.
            birthdayDateWheelLayout.setRange(
                    DateEntity.target(year_now - 100, 1, 1),
                    DateEntity.yearOnFuture(-14),
                    DateEntity.target(year, month, 1)
            );
            birthdayDateWheelLayout.setDateFormatter(new WheelDateFormatter());
            birthdayDateWheelLayout.setResetWhenLinkage(false);
            // The lambda parameters shadow the outer fields, hence AgeGuidePopup.this; each wheel
            // change copies year and month and drops day.
            birthdayDateWheelLayout.setOnDateSelectedListener((year, month, day) -> {
                FileLogger.info(">>>>>>>>>> ", "注册选择生日：year = " + year + "  month = " + month);
                AgeGuidePopup.this.year = year;
                AgeGuidePopup.this.month = month;
            });
            showWithAnimation();

        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Back and the top view close without notifying, and save goes through
            // notifySelection. Every click, whichever branch ran, is then passed to the
            // click-tracking helper.
            if (v.getId() == R.id.btn_back_tv || v.getId() == R.id.top_view) {
                dismissWithAnimation();
            } else if (v.getId() == R.id.btn_save_tv) {
                notifySelection(year, month);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
