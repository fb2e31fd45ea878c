/*
 * Wraps a full-screen popup for picking a height on a number wheel and saving it. The constructor
 * builds the popup and stores the starting value. The layout is inflated in the popup's getLayout,
 * which also sets contentView and starts the slide-in. Moving the wheel updates selectedHeight,
 * and Save hands that value to the input listener while the sheet slides out. Back or the top area
 * only slide it out, after which the popup is dismissed and dropped, so isPopupShowing reports
 * false.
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

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import app.logging.FileLogger;

public class HeightPopupWindow {
    public static final String TAG = "UserInfoPopupHeight";

    private HeightPopup popup;

    public View contentView;
    private Context context;
    private int selectedHeight = 169;
    private int initialHeight;
    /**
     * Chooses the wheel's lower bound: minHeight when true, defaultMinHeight otherwise; maxHeight
     * is the upper bound in both cases.
     */
    private boolean useRangeFlag = false;
    private int minHeight = 40;
    private int defaultMinHeight = 100;
    private int maxHeight = 226;

    private View rootView = null;


    Animation animation;


    public HeightPopupWindow(Context activity, int selectedHeight, boolean useRangeFlag) {
        // createPopup runs first because it stores the context that initView later uses to inflate
        // the layout.
        popup = createPopup(activity);
        this.initialHeight = selectedHeight;
        this.selectedHeight = selectedHeight;
        this.useRangeFlag = useRangeFlag;
    }

    public void hideWithAnimation() {

        // Moves the content down by its own full height (RELATIVE_TO_SELF 1) over 250 ms.
        animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(250);

        contentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted to the view, and popup is cleared so a second hide skips
                // the dismiss and isPopupShowing returns false.
                contentView.post(new Runnable() {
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


    public HeightPopup createPopup(Context context) {
        this.context = context;
        popup = new HeightPopup(context);
        return popup;
    }

    public HeightPopup getPopup() {
        return popup;
    }


    /**
     * With no listener, Save does nothing and the popup stays open. Otherwise the slide-out starts
     * first, but it runs asynchronously, so the listener gets the height while the popup is still
     * on screen.
     */
    private void notifyInputListener(int height) {
        if (inputListener == null) {
            return;
        }

        //弹框消失
        if (inputListener != null) {
            hideWithAnimation();
        }
        inputListener.inputInfo(height);


    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }





    public class HeightPopup extends AbstractPopupWindow implements View.OnClickListener {

        public HeightPopup(Context context) {
            super(context);

        }

        private void initView() {
            // contentView is assigned only here, so the show and hide animations need this to have
            // run first.
            rootView = LayoutInflater.from(HeightPopupWindow.this.context).inflate(R.layout.input_user_height, null);
            contentView = rootView.findViewById(R.id.height_content);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.topView).setOnClickListener(this);
            NumberWheelLayout wheelLayout = rootView.findViewById(R.id.height_wheel_picker);
            if (useRangeFlag) {
                // With the flag set, the wheel offers 40 to 226 in steps of 1; without it, 100 to
                // 226.
                wheelLayout.setRange(minHeight, maxHeight, 1);
            } else {
                wheelLayout.setRange(defaultMinHeight, maxHeight, 1);
            }
            wheelLayout.setOnNumberSelectedListener((i, number) -> {
                FileLogger.info(">>>>>>>>>> ", "用户资料选择身高：height = " + number.intValue());
                selectedHeight = number.intValue();
            });
            // Positions the wheel on the constructor value; the formatter below only changes the
            // display, turning 169 into "169cm".
            wheelLayout.setDefaultValue(selectedHeight);
            wheelLayout.getWheelView().setFormatter(item -> item.toString() + "cm");

            showWithAnimation();
        }

        @Override
        public View getLayout() {

            // The popup fills the screen with a fully transparent background, so only the inflated
            // layout is visible.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable cd = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(cd);

            initView();

            return rootView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back_tv) {
                hideWithAnimation();
            } else if (id == R.id.btn_save_tv) {
                // Sends the last value the wheel reported, or the constructor value if the wheel
                // was never moved.
                notifyInputListener(selectedHeight);
            } else if (id == R.id.topView) {
                hideWithAnimation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


        @Override
        public void showBottom() {
            super.showBottom();

        }

        private WheelPicker.OnItemSelectedListener wheelListener = new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                selectedHeight = Integer.parseInt((o.toString()));
            }
        };

    }

    /**
     * The reverse of hideWithAnimation: the content starts one own-height below its place and
     * slides up into it over 250 ms.
     */
    public void showWithAnimation() {
        animation =
                new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.ABSOLUTE, 0f);
        animation.setDuration(250);

        contentView.startAnimation(animation);

    }

    public interface HeightInputListener {
        void inputInfo(int height);
    }

    private HeightInputListener inputListener;

    public void setInputListener(HeightInputListener inputListener) {
        this.inputListener = inputListener;
    }
}
