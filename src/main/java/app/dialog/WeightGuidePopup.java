/*
 * Shows a full-screen popup with two number wheels, one for a whole part and one for a single
 * digit, and hands both ints to a WeightInputListener on save. The outer class keeps the two
 * parts, the listener and the views that the inner WeightWindow inflates. Each wheel writes only
 * its own field, and save forwards both without combining them. Entrance and exit use the same
 * fade-and-slide pair as the other guide popups, with the exit ending in dismissal and popup set
 * to null.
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

import app.logging.FileLogger;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

public class WeightGuidePopup {

    public static final String GUIDE_KEY = "UserInfoPopupGuideAge";

    private Context context;

    private WeightWindow popup;

    private RelativeLayout bgView;
    private Animation translateAnim;
    private Animation alphaAnim;
    private View weightContent;

    /**
     * The two parts are stored and sent separately; the constructor's values replace these
     * defaults, which only matter if getLayout runs first.
     */
    private int integerPart = 110;
    private int decimalPart = 0;

    private WeightInputListener listener;

    private View rootView = null;

    /**
     * The window is created before the parts are assigned, so the wheels see the passed values
     * only when getLayout is called after construction.
     */
    public WeightGuidePopup(Context context, int integerPart, int decimalPart) {
        createPopup(context);
        this.integerPart = integerPart;
        this.decimalPart = decimalPart;
    }

    /**
     * The background fades out while weightContent slides down by its own height; both take 250 ms
     * and run only after initView has set the views.
     */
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

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                weightContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal happens on a later pass of the view's queue, and popup is nulled so a
                // repeated exit cannot dismiss again and isPopupShowing returns false.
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

    public WeightWindow createPopup(Context contextView) {
        context = contextView;
        popup = new WeightWindow(context);
        return popup;
    }

    public WeightWindow getPopup() {
        return popup;
    }

    /**
     * Returns without closing when no listener is set; otherwise the exit animation starts and the
     * listener immediately receives the whole part and the digit as given.
     */
    private void notifySelection(int intNum, int pointNum) {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            dismissWithAnimation();
        }
        listener.onWeightSelected(intNum, pointNum);
    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }


    /**
     * Fades the background from 0 to 1 and raises the content from one own-height below into
     * place, both over 250 ms.
     */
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
                weightContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setListener(WeightInputListener listener) {
        this.listener = listener;
    }

    public interface WeightInputListener {
        void onWeightSelected(int intNum, int pointNum);
    }

    public class WeightWindow extends AbstractPopupWindow implements View.OnClickListener {

        public WeightWindow(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // 根布局背景透明
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);

            initView();

            return rootView;
        }


        /**
         * Builds the views that the animations and clicks depend on, then starts the entrance
         * animation last, once those fields are set.
         */
        private void initView() {
            rootView = LayoutInflater.from(context).inflate(R.layout.input_guide_user_weight, null);
            weightContent = rootView.findViewById(R.id.age_content);
            bgView = rootView.findViewById(R.id.bg_view);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);

            NumberWheelLayout wheelDigits = rootView.findViewById(R.id.weight_digits_wheel_picker);
            // Whole part: 294 values from 6 through 299, step 1.
            wheelDigits.setRange(6, 299, 1);
            wheelDigits.setOnNumberSelectedListener((index, data) -> {
                FileLogger.info(">>>>>>>>>> ", "注册选择体重：weight 整数部分 = " + data.intValue());
                integerPart = data.intValue();
            });
            wheelDigits.setDefaultValue(integerPart);

            NumberWheelLayout wheelPoint = rootView.findViewById(R.id.weight_point_wheel_picker);
            // Single digit 0 through 9 kept in decimalPart. A pick of 65 on the first wheel and 3
            // on this one reaches the listener as (65, 3).
            wheelPoint.setRange(0, 9, 1);
            wheelPoint.setOnNumberSelectedListener((index, data) -> {
                FileLogger.info(">>>>>>>>>> ", "注册选择体重：weight 小数部分 = " + data.intValue());
                decimalPart = data.intValue();
            });
            wheelPoint.setDefaultValue(decimalPart);
            showWithAnimation();

        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Save forwards the latest pair from both wheels, back and the top view only close,
            // and every click is reported to the click-tracking helper afterwards.
            if (v.getId() == R.id.btn_back_tv || v.getId() == R.id.top_view) {
                dismissWithAnimation();
            } else if (v.getId() == R.id.btn_save_tv) {
                notifySelection(integerPart, decimalPart);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
