/*
 * Builds a full-screen popup holding a year-and-month wheel; its content panel slides up when
 * built and slides down before the popup closes. Wheel picks update the shared year and month
 * fields. Save passes those fields to the AgeSelectedListener after starting the exit animation,
 * while back or a tap on the top area only hides the popup. When the exit animation ends, the
 * popup is dismissed and popupWindow is cleared.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.utils.common.EnumDateFormatter;

import picker.WheelDateFormatter;

import java.util.Date;

import app.logging.FileLogger;
import app.date.DateUtils2;

public class UserAgePicker {

    public static final String TAG = "UserInfoPopupAge";

    /**
     * Defaults that the constructor overwrites; afterward these fields hold the wheel's latest
     * pick.
     */
    public int year = 1990;
    public int month = 1;

    public View contentView = null;

    /**
     * 用作动画的View对象
     */
    public View mAnimatedView;

    public Animation animation;

    public AgePopupWindow popupWindow;

    public Context context;

    public boolean isMinorMode;

    /**
     * The popup is created before year, month and isMinorMode are assigned. initView reads them
     * when getLayout runs, so the wheel range and start follow the values held at that moment.
     */
    public UserAgePicker(Context context, int year, int month, boolean isMinorMode) {
        this.createPopupWindow(context);
        this.year = year;
        this.month = month;
        this.isMinorMode = isMinorMode;
    }

    public AgePopupWindow createPopupWindow(Context context) {
        this.context = context;
        popupWindow = new AgePopupWindow(context);
        return popupWindow;
    }

    public AgePopupWindow getPopupWindow() {
        return popupWindow;
    }

    public class AgePopupWindow extends AbstractPopupWindow implements View.OnClickListener {

        public AgePopupWindow(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            // Covers the whole screen with a fully transparent background; the visible panel is
            // age_content inside the inflated layout.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return contentView;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Back and the top area only hide. Save passes the current fields and does nothing
            // when no listener is set.
            if (id == R.id.btn_back_tv ||
                    id == R.id.topView) {
                hide();
            } else if (id == R.id.btn_save_tv) {
                notifyListener(year, month);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void initView() {
            contentView = LayoutInflater.from(context).inflate(R.layout.input_user_age, null);
            mAnimatedView = contentView.findViewById(R.id.age_content);

            contentView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            contentView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            contentView.findViewById(R.id.topView).setOnClickListener(this);

            // The earliest selectable date is January 1 of this year minus 100.
            int curyear = DateUtils2.formatAsInt(new Date(),EnumDateFormatter.DATE_YEAR_NUM);

            DateWheelLayout wheelLayout = contentView.findViewById(R.id.birth_wheel_picker);
            wheelLayout.setDateMode(1);
            // 设置开始和结束时间，以及当前时间
            DateEntity minDateEntity = DateEntity.target(curyear - 100, 1, 1);
            // In minor mode the latest date is fourteen years before today; otherwise it is today.
            // The wheel starts on day 1 of the stored year and month.
            DateEntity maxDateEntity = isMinorMode ? DateEntity.yearOnFuture(-14): DateEntity.today();
            DateEntity targetDateEntity = DateEntity.target(year, month, 1);
            wheelLayout.setRange(minDateEntity, maxDateEntity, targetDateEntity);
            //设置自定义的格式内容
            wheelLayout.setDateFormatter(new WheelDateFormatter());
            wheelLayout.setResetWhenLinkage(false);
            // Only year and month are kept; the wheel's day value is dropped.
            wheelLayout.setOnDateSelectedListener((y, m, d) -> {
                FileLogger.info(">>>>>>>>>> ","\u6ce8\u518c\u9009\u62e9\u751f\u65e5\uff1ayear = " + y + "  month = " + m);
                year = y;
                month = m;
            });
            // Ties the enter animation to layout creation rather than to showBottom.
            showWithAnimation();
        }


        @Override
        public void showBottom() {
            super.showBottom();
        }

    }

    public boolean isPopupShowing() {
        // A cleared window, as after a finished hide, counts as not showing.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void showWithAnimation() {
        // Slides the panel up from one full own height below its place in 250 ms. It needs
        // initView to have set mAnimatedView.
        animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0f);
        animation.setDuration(250);
        mAnimatedView.startAnimation(animation);
    }

    /**
     * 退出动画
     */
    public void hide() {
        // The reverse of the entry: slides the panel down by its own height in 250 ms.
        animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(250);
        mAnimatedView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to the view's queue instead of running inside the animation
                // callback. Clearing popupWindow makes a later hide skip dismiss and makes
                // isPopupShowing return false.
                mAnimatedView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void notifyListener(int year, int month) {
        if (listener == null) {
            return;
        }

        // hide starts before the listener runs, so the popup is dismissed only when the 250 ms
        // animation ends, after the callback returns.
        if (listener != null) {
            hide();
        }


        listener.onAgeSelected(year, month);
    }

    public interface AgeSelectedListener {
        void onAgeSelected(int year, int month);
    }

    public AgeSelectedListener listener;

    public void setAgeSelectedListener(AgeSelectedListener listener) {
        this.listener = listener;
    }
}
